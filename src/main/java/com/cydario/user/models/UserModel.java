/*
 * Holds the signed-in user's state: followed channels and episode progress are delegated to the
 * injected Following and Consumes objects, while profile, providers, device and start date are
 * held directly. Data comes in through init (a stored JSON snapshot), through the two
 * updateUserModel overloads (a typed server response or JSON), or through the migrate methods,
 * which unpack legacy wrapper objects. Most mutations are forwarded to Following or Consumes.
 * setPlayed and removeConsumingCydario also notify the shared UserObservers, while setPlaying and
 * setProgress do not. resetUser clears every part; anonymiseUser clears only providers and
 * profile.
 */
package com.cydario.user.models;

import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.PlayType;
import com.cydario.data.database.entities.SubscribedChannel;
import com.cydario.user.network.models.FollowingResponse;
import com.cydario.user.network.models.UserResponse;

import app.identifiers.Identifiers;
import app.player.api.Callback;
import app.player.api.Request;
import app.service.ServiceLocator;
import app.cast.audio.JsonObjectWrapper;
import app.user.observers.UserObservers;

import java.util.ArrayList;
import java.util.List;

public class UserModel {

    /**
     * Providers and Device are created here rather than injected, and Profile gets its first
     * instance from the field initializer. userDeltaEnabled starts true, so getStartDate returns
     * the stored date until setUserDeltaEnabled(false) is called.
     */
    public UserModel(Following following, Consumes consumes, UserObservers userObserver, ShowRatingsRepository showRatings) {
        this.following = following;
        this.providers = new Providers();
        this.consumes = consumes;
        this.device = new Device();
        this.showRatings = showRatings;
        this.userDeltaEnabled = true;
        this.userObserver = userObserver;
    }

    /**
     * Unwraps a legacy value shaped as {consumableAcasts: {array: [...]}}. It returns null when
     * either the value or the inner object is absent, and consumes.init receives that null as it
     * is.
     */
    private Callback getConsumedToMigrate(Request value) {
        if (value != null) {
            Request consumables = ((JsonObjectWrapper) value).getObject("consumableAcasts");
            return consumables != null ? ((JsonObjectWrapper) consumables).getArray("array") : null;
        }
        return null;
    }

    /**
     * Applies the same unwrapping as getConsumedToMigrate to the legacy consuming value.
     */
    private Callback getConsumingToMigrate(Request value) {
        if (value != null) {
            Request consumables = ((JsonObjectWrapper) value).getObject("consumableAcasts");
            return consumables != null ? ((JsonObjectWrapper) consumables).getArray("array") : null;
        }
        return null;
    }

    /**
     * Following, consumption, device, start date and ratings are kept, unlike resetUser, which
     * clears them too.
     */
    public void anonymiseUser() {
        providers.clear();
        profile.clear();
    }

    public void clearStartDate() {
        // Set to the empty string rather than null; getStartDate returns "" in both cases.
        this.startDate = "";
    }

    public void followChannel(String str, boolean notify) {
        following.follow(str);
    }

    public List<SubscribedChannel> getAllSubscribedChannels() {
        return following.getAllFollowedChannels();
    }

    public ArrayList<IConsumable> getConsumableAcasts() {
        return consumes.getConsumableEpisodes();
    }

    public IConsumable getConsumedCydario(Identifiers id, String guid) {
        return consumes.getConsumedCydario(id, guid);
    }

    public ArrayList<IConsumable> getConsumedAcasts() {
        return consumes.getConsumedEpisodes();
    }

    public IConsumable getConsumingCydario(Identifiers id, String guid) {
        return consumes.getConsumingCydario(id, guid);
    }

    public Device getDevice() {
        return device;
    }

    public ArrayList<String> getFollowingChannels() {
        return following.getChannelIds();
    }

    public Profile getProfile() {
        return profile;
    }

    public Providers getProviders() {
        return providers;
    }

    public ShowRatingsRepository getShowRatings() {
        return this.showRatings;
    }

    public String getStartDate() {
        // With deltas disabled the result is "" whatever is stored; for example, a stored "x"
        // still yields "". A null stored date also becomes "".
        if (!userDeltaEnabled) return "";
        String startDate = this.startDate;
        return startDate != null ? startDate : "";
    }

    public SubscribedChannel getSubscribedChannel(String channelId) {
        return following.getChannel(channelId);
    }

    /**
     * Following is always reloaded from the response list. The result is true when that list has
     * at least one entry, so an empty list gives false; it is not compared with the earlier
     * contents.
     */
    public boolean hasUserFollowingBeenChanged(FollowingResponse userFollowingResponse) {
        ArrayList<FollowingResponse.UserFollowing> userFollowing = userFollowingResponse.getUser().getFollowing();
        following.init(userFollowing, userObserver);
        return userFollowing.size() > 0;
    }

    /**
     * Restores the model from a stored JSON snapshot. Profile and providers are stored as JSON
     * strings and are parsed through ServiceLocator.parseJson, which replaces the existing
     * instances.
     */
    public boolean init(Request json) {
        startDate = ((JsonObjectWrapper) json).json.optString("startDate");
        profile = ServiceLocator.parseJson(Profile.class, ((JsonObjectWrapper) json).json.optString("profile"));
        providers = ServiceLocator.parseJson(Providers.class, ((JsonObjectWrapper) json).json.optString("providers"));
        device.init(((JsonObjectWrapper) json).getObject("device"));
        final Request followingJson = ((JsonObjectWrapper) json).getObject("following");
        if (followingJson != null) {
            // Only the following section goes through initFromOldFormat, which reads its
            // channelIds array.
            following.initFromOldFormat(((JsonObjectWrapper) followingJson).getArray("channelIds"), userObserver);
        }
        Request consuming = ((JsonObjectWrapper) json).getObject("consuming");
        Callback consumingCydario = null;
        if (consuming != null) {
            consumingCydario = ((JsonObjectWrapper) consuming).getArray("consumableAcasts");
        }
        final Request consumedJson = ((JsonObjectWrapper) json).getObject("consumed");
        Callback consumedCydario = null;
        if (consumedJson != null) {
            consumedCydario = ((JsonObjectWrapper) consumedJson).getArray("consumableAcasts");
        }
        // Runs even when both sections are missing, in which case consumes.init receives null for
        // both lists.
        consumes.init(consumingCydario, consumedCydario, userObserver);
        // Reports whether any of the three nested sections existed; for example, a snapshot
        // holding only "consumed" returns true, and one with none of them returns false.
        return followingJson != null || consuming != null || consumedJson != null;
    }

    public boolean isFollowingChannel(String channelId) {
        return following.isFollowingChannel(channelId);
    }

    public boolean isUserDeltaEnabled() {
        return userDeltaEnabled;
    }

    public void migrateConsumingAndConsumedEpisodes(final Request oldConsuming, final Request oldConsumed) {
        // Each legacy value is unwrapped on its own, so a null or incomplete one passes null for
        // that side only.
        consumes.init(getConsumingToMigrate(oldConsuming), getConsumedToMigrate(oldConsumed), userObserver);
    }

    public void migrateFollowing(Request oldFollowing) {
        // Expects {channelIds: {array: [...]}}. A missing level at any depth leaves Following
        // untouched, whereas migrateConsumingAndConsumedEpisodes always calls init.
        if (oldFollowing != null) {
            Request following = ((JsonObjectWrapper) oldFollowing).getObject("channelIds");
            if (following != null) {
                Callback array = ((JsonObjectWrapper) following).getArray("array");
                if (array != null) {
                    this.following.initFromOldFormat(array, userObserver);
                }
            }
        }
    }

    public void migrateProfile(Request oldProfile) {
        // The raw legacy value is handed to the current Profile as is, null included.
        profile.init(oldProfile);
    }

    public void migrateProvider(Request oldProviders) {
        // Expects {providerArray: {array: [...]}}. If any level is missing, the current providers
        // stay unchanged.
        if (oldProviders != null) {
            Request provider = ((JsonObjectWrapper) oldProviders).getObject("providerArray");
            if (provider != null) {
                Callback array = ((JsonObjectWrapper) provider).getArray("array");
                if (array != null) {
                    providers.init(array);
                }
            }
        }
    }

    public void removeConsumingCydario(Identifiers cydarioId) {
        consumes.removeConsumableCydario(cydarioId);
        // Observers are notified after the removal, so listeners read the updated list.
        userObserver.notifyUserConsumingMutated();
    }

    public void resetUser() {
        // Each part is null-checked before clearing. Ratings are cleared only when the repository
        // reports that it holds some.
        if (consumes != null) {
            consumes.clear();
        }
        if (following != null) {
            following.clear();
        }
        if (profile != null) {
            profile.clear();
        }
        if (providers != null) {
            providers.clear();
        }
        if (device != null) {
            device.clear();
        }
        if (showRatings.hasRatings()) {
            showRatings.clearRatings();
        }
    }

    public void setPlayed(Identifiers cydarioId) {
        consumes.setPlayed(cydarioId);
        // Only marking an episode as played notifies observers; setPlaying and setProgress below
        // update Consumes silently.
        userObserver.notifyUserConsumingMutated();
    }

    public void setPlaying(Identifiers cydarioId, PlayType playType) {
        consumes.setPlaying(cydarioId, playType);
    }

    public void setProgress(Identifiers cydarioId, double progress, double duration) {
        consumes.setProgress(cydarioId, progress, duration);
    }

    public void setUserDeltaEnabled(boolean userDeltaEnabled) {
        this.userDeltaEnabled = userDeltaEnabled;
    }

    public void unfollowChannel(String str) {
        following.unfollowChannel(str);
    }

    public void updateSubscribedChannel(SubscribedChannel subscribedChannel) {
        following.updateSubscribedChannel(subscribedChannel);
    }

    public void updateUserModel(UserResponse user) {
        // Replaces every part from the typed response, in this order: following, consumption,
        // ratings, profile, providers, device, start date. startDate is assigned directly and may
        // be null, which getStartDate maps to "".
        following.init(user.getFollowing(), userObserver);
        consumes.init(user.getConsuming(), user.getConsumed(), userObserver);
        showRatings.setUserRatings(user.getShowRatings());
        profile.init(user.getProfile());
        providers.init(user.getProviders());
        device.init(user.getDevice());
        startDate = user.getStartDate();
    }

    public void updateUserModel(Request user) {
        // The JSON counterpart of the overload above, reading the keys following, consuming,
        // consumed, showRatings, profile, providers, device and startDate.
        following.init(((JsonObjectWrapper) user).getArray("following"), userObserver);
        consumes.init(((JsonObjectWrapper) user).getArray("consuming"), ((JsonObjectWrapper) user).getArray("consumed"), userObserver);
        Request purchases = ((JsonObjectWrapper) user).getObject("purchases");
        if (purchases != null) {
            // The purchase tokens are read but not used.
            ((JsonObjectWrapper) purchases).getArray("tokens");
        }
        showRatings.setUserRatings(((JsonObjectWrapper) user).getArray("showRatings"));
        profile.init(((JsonObjectWrapper) user).getObject("profile"));
        providers.init(((JsonObjectWrapper) user).getArray("providers"));
        device.init(((JsonObjectWrapper) user).getObject("device"));
        startDate = ((JsonObjectWrapper) user).json.optString("startDate");
    }

    /**
     * These collaborators are marked transient, so serializers that respect the keyword skip them
     * and keep only the plain state fields below.
     */
    private transient Following following;
    private transient Consumes consumes;
    private boolean userDeltaEnabled;
    public transient UserObservers userObserver;
    private transient ShowRatingsRepository showRatings;
    private Providers providers;
    /**
     * Starts as an empty Profile so that anonymiseUser and migrateProfile can use it before init;
     * init replaces it with the parsed value.
     */
    private Profile profile = new Profile();
    private Device device;
    private String startDate;
}
