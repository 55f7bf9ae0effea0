/*
 * Mirrors the followed channels in a local SubscribedChannel table. Three init overloads take
 * server data as a JSON array of objects, an older JSON array of bare ids, or parsed response
 * objects. Each turns it into entities and passes them to one syncSubscribedChannels call. That
 * call's emissions notify UserObservers, its subscription is kept in the shared
 * CompositeDisposable, and errors go to an ignoring handler chosen per overload. The remaining
 * methods read or write single rows through the DAO synchronously.
 */
package com.cydario.user.models;

import android.text.TextUtils;

import com.cydario.data.database.entities.SubscribedChannel;
import com.cydario.user.network.models.FollowingResponse;

import app.player.api.Callback;
import app.player.api.Request;
import app.cast.audio.JsonArrayWrapper;
import app.cast.audio.JsonObjectWrapper;
import app.user.callbacks.IgnoreFailureConsumer;
import app.user.callbacks.IgnoreSubscriptionError;
import app.user.callbacks.IgnoreThrowableConsumer;
import app.user.observers.UserObservers;
import app.user.repository.SubscribedChannelRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public class Following {

    /**
     * Field names read from each following object in the JSON overload of init.
     */
    private static final String KEY_CHANNEL_ID = "channelId";
    private static final String KEY_PRIVATE_FEED = "privateFeed";
    private static final String KEY_SETTINGS = "settings";
    private static final String KEY_NEW_EPISODE_NOTIFICATION = "newEpisodeNotification";
    private static final String KEY_LAST_MODIFIED = "lastModified";
    private static final String KEY_DELETED = "deleted";


    private SubscribedChannelRepository followingRepository;

    /**
     * Holds the sync subscriptions from every init overload.
     */
    private CompositeDisposable disposable = new CompositeDisposable();


    public Following(SubscribedChannelRepository followingRepository) {
        this.followingRepository = followingRepository;
    }

    public void clear() {
        followingRepository.subscribedChannelDao.deleteAll();
    }

    public void follow(String channelId) {
        SubscribedChannel channel = new SubscribedChannel(channelId);
        // Uses the one-argument constructor, so the other fields take whatever SubscribedChannel
        // gives them there.
        followingRepository.subscribedChannelDao.insert(channel);
    }

    public List<SubscribedChannel> getAllFollowedChannels() {
        return followingRepository.subscribedChannelDao.getAllSync();
    }

    public SubscribedChannel getChannel(String channelId) {
        return followingRepository.subscribedChannelDao.findChannelWithId(channelId);
    }

    /**
     * Returns ids in the order getAllSync gives them; an empty table gives an empty list.
     */
    public ArrayList<String> getChannelIds() {
        List<SubscribedChannel> allSubscribedChannels = followingRepository.subscribedChannelDao.getAllSync();
        ArrayList<String> channelIds = new ArrayList<>();
        for (SubscribedChannel channel : allSubscribedChannels) {
            channelIds.add(channel.getChannelId());
        }
        return channelIds;
    }

    public void init(Callback following, UserObservers userObservers) {
        // A null callback syncs nothing, while an empty array still runs the sync with an empty
        // list.
        if (following != null) {
            ArrayList<SubscribedChannel> followChannels = new ArrayList<>();
            JsonArrayWrapper followingArray = (JsonArrayWrapper) following;
            for (int i = 0; i < followingArray.length(); i++) {
                JsonObjectWrapper json = (JsonObjectWrapper) followingArray.getObject(i);
                String channelId = json.json.optString(KEY_CHANNEL_ID);
                // optString returns an empty string for a missing key, so entries without a
                // channel id are dropped rather than stored with a blank id.
                if (!TextUtils.isEmpty(channelId)) {

                    boolean deleted = json.json.optBoolean(KEY_DELETED, false);
                    Request settings = json.getObject(KEY_SETTINGS);
                    boolean newEpisodeNotification;

                    // Default to false if settings or key is not set
                    if (settings != null) {
                        newEpisodeNotification = ((JsonObjectWrapper) settings).json.optBoolean(KEY_NEW_EPISODE_NOTIFICATION, false);
                    } else {
                        newEpisodeNotification = false;
                    }
                    // Example: {"channelId":"c1","settings":{}} becomes channel c1, not deleted,
                    // notifications off, lastModified 0.
                    long lastModified = json.json.optLong(KEY_LAST_MODIFIED, 0);
                    followChannels.add(new SubscribedChannel(channelId, deleted, newEpisodeNotification, lastModified));
                }
            }
            disposable.add(followingRepository.syncSubscribedChannels(followChannels)
                    .subscribe(userObservers::notifyUserFollowingMutated, IgnoreSubscriptionError.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }

    public void initFromOldFormat(Callback following, UserObservers userObservers) {
        if (following != null) {
            ArrayList<SubscribedChannel> followChannels = new ArrayList<>();
            JsonArrayWrapper followingArray = (JsonArrayWrapper) following;
            for (int i = 0; i < followingArray.length(); i++) {
                // Each element is read as a bare string id with no empty check, and the other
                // fields are left to the one-argument constructor.
                SubscribedChannel s = new SubscribedChannel(followingArray.getString(i));
                followChannels.add(s);
            }
            disposable.add(followingRepository.syncSubscribedChannels(followChannels)
                    .subscribe(userObservers::notifyUserFollowingMutated, IgnoreFailureConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }

    public boolean isFollowingChannel(String channelId) {
        // Any row the DAO finds counts as followed.
        return followingRepository.subscribedChannelDao.findChannelWithId(channelId) != null;
    }

    public void unfollowChannel(String channelId) {
        followingRepository.subscribedChannelDao.deleteChannel(channelId);
    }

    public void updateSubscribedChannel(SubscribedChannel channel) {
        // Writes the whole entity through the same insert call used by follow.
        followingRepository.subscribedChannelDao.insert(channel);
    }

    public void init(ArrayList<FollowingResponse.UserFollowing> following, UserObservers userObservers) {
        // Unlike the JSON overload, an empty list returns early without calling the sync.
        if (following != null && following.size() > 0) {
            ArrayList<SubscribedChannel> subscribedChannels = new ArrayList<>(following.size());

            for (int i = 0; i < following.size(); i++) {
                FollowingResponse.UserFollowing userFollowing = following.get(i);
                // Every field is copied from the response, with the notification flag read from
                // the entry's settings object.
                SubscribedChannel subscribedChannel = new SubscribedChannel(userFollowing.getChannelId(), userFollowing.getDeleted(), userFollowing.getSettings().getNewEpisodeNotification(), userFollowing.getLastModified());
                subscribedChannels.add(subscribedChannel);
            }
            disposable.add(followingRepository.syncSubscribedChannels(subscribedChannels)
                    .subscribe(userObservers::notifyUserFollowingMutated, IgnoreThrowableConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }
}
