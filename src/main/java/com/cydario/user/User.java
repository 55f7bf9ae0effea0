/*
 * Keeps one user's state and implements IUser over it: JWT credentials live in a JwtManager, the
 * user model is persisted as JSON in the "user-store" preferences, and UserObservers fans changes
 * out to registered observers. The constructor installs the ServiceLocator and UserHolder and
 * builds the dependency component. It then either refreshes the JWT with the given ids, or
 * migrates, loads and possibly wipes cached data before fetching the model. Network calls
 * subscribe on the io scheduler and deliver on the main thread, where results update the model,
 * get saved and notify observers. Most local mutations write the model back to storage at once.
 */
package com.cydario.user;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.cydario.base.errors.UserConsentError;
import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.base.interfaces.user.IOnGetJWT;
import com.cydario.base.interfaces.user.IProfile;
import com.cydario.base.interfaces.user.IProviders;
import com.cydario.base.interfaces.user.ISubscribedChannel;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.base.interfaces.user.PlayType;
import com.cydario.base.interfaces.user.ProviderType;
import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.entities.SubscribedChannel;
import com.cydario.user.models.Consumes;
import com.cydario.user.models.Downloads;
import com.cydario.user.models.Following;
import com.cydario.user.models.Profile;
import com.cydario.user.models.Providers;
import com.cydario.user.models.UserModel;
import com.cydario.user.network.models.RegisterClientBody;
import com.cydario.user.network.models.UserResponse;

import app.util.AppHelpers;

import app.identifiers.Identifiers;
import app.player.api.Container;
import app.player.api.Request;
import app.approval.ApprovalState;
import app.user.UserHolder;
import app.service.ServiceLocator;
import app.cast.audio.DeviceInfo;
import app.cast.audio.JsonObjectWrapper;
import app.cast.audio.SharedPrefsStore;
import app.user.action.AnonymizeErrorLogger;
import app.user.action.AnonymizeUserErrorConsumer;
import app.user.action.AutomaticAnonymizeConsumer;
import app.user.action.FollowChannelConsumer;
import app.user.action.FollowingResponseConsumer;
import app.user.action.IgnorePayloadConsumer;
import app.user.action.IgnoreStringConsumer;
import app.user.action.UnfollowChannelConsumer;
import app.user.action.UserErrorConsumer;
import app.user.di.UserComponent;
import app.user.di.UserComponentImpl;
import app.user.di.provider.UserModule;
import app.user.session.JwtManager;
import app.user.session.JwtNotifyErrorHandler;
import app.user.session.JwtResponseHandler;
import app.user.observers.UserObservers;
import app.user.repository.AnonymiseUserFunction;
import app.user.repository.ChannelFollowFunction;
import app.user.repository.ChannelUnfollowFunction;
import app.user.repository.ConsumableEpisodeRepository;
import app.user.repository.ConsumableShowRepository;
import app.user.repository.JWTRefresher;
import app.user.repository.JustIdFunction;
import app.user.repository.JustStringFunction;
import app.user.repository.SubscribedChannelRepository;
import app.user.repository.UserFollowingSync;
import app.user.repository.UserRepository;
import app.user.repository.UserSync;

import dagger.internal.Preconditions;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscriptions below are fire-and-forget, so lint's check for an ignored subscribe result is
 * suppressed for the class.
 */
@SuppressLint("CheckResult")
public class User implements IUser {
    /**
     * Handle name passed to ServiceLocator.getHandle; every key below is read from and written to
     * this store.
     */
    private static final String USER_STORE = "user-store";
    /**
     * Read only by doMigrationIfNecessary, which overwrites it with an empty string once its
     * contents are migrated.
     */
    private static final String KEY_USER_MODEL_OLD = "user-model-key";
    /**
     * Holds the serialized UserModel written by saveUserModelToStorage; an empty value means there
     * is nothing to load.
     */
    private static final String KEY_USER_MODEL = "user-model-key-new";
    /**
     * Set to false when the user is constructed with both a device id and a user id.
     */
    private static final String KEY_FIRST_TIME_START = "user-first-time-start";
    /**
     * Read with a default of true, so the cache wipe runs on every construction until
     * clearUserCacheOnUpdate stores false.
     */
    private static final String KEY_WIPE_CACHED_DATA = "wipe-user-cached-data-key";
    /**
     * Every notify call in this class goes through this instance.
     */
    public UserObservers userObserver;
    public UserModel userModel;
    private Downloads downloads;
    private JwtManager jwtRepository;
    /**
     * Static and overwritten by each constructor call, so getUserComponent returns the component
     * of the most recently built User, or null before any.
     */
    private static UserComponent userComponent;
    private UserRepository userRepository;
    /**
     * The pending offline fetch; getUserModel keeps at most one registered at a time by removing
     * the previous listener before adding a new one.
     */
    private ConnectivityManager.OnNetworkActiveListener networkActiveListener;

    /**
     * Order matters: the ServiceLocator must exist before any getHandle, createRequest or
     * getSettings call, and userModel and jwtRepository must exist before the refresh or load
     * paths write into them.
     */
    public User(Container container, EntityDatabase entityDatabase, String deviceId, String userId, OkHttpClient.Builder okHttpBuilder) {
        ServiceLocator.current = new ServiceLocator(container);

        //Pass the user to the current user property.
        UserHolder userHolder = UserHolder.current;
        // The holder is replaced unless its current user already equals this instance.
        if (userHolder == null || !userHolder.user.equals(this)) {
            UserHolder.current = new UserHolder(this);
        }

        //Init the RootUserComponent to be used when creating the subcomponents to inject the dependencies.
        UserModule userModule = new UserModule(this, entityDatabase, okHttpBuilder);
        // Dagger's check throws if the module is null before the component is built from it.
        Preconditions.checkBuilderRequirement(userModule, UserModule.class);
        UserComponentImpl component = new UserComponentImpl(userModule, null);
        userComponent = component;

        this.userObserver = component.ratingsSourceProvider.get();
        // The model combines following state backed by the subscribed-channel repository,
        // consumables backed by episode and show repositories, the observer source and the show
        // ratings repository.
        this.userModel = new UserModel(new Following(new SubscribedChannelRepository(component.entityDatabaseProvider.get())),
                new Consumes(new ConsumableEpisodeRepository(component.entityDatabaseProvider.get(), component.userServiceProvider.get(), AppHelpers.getJwt(component.userProvider), component.userProvider.get()), new ConsumableShowRepository(component.entityDatabaseProvider.get())), component.ratingsSourceProvider.get(), component.showRatingsRepository());
        this.jwtRepository = new JwtManager();
        this.downloads = new Downloads();
        this.userRepository = new UserRepository();

        //If device and user ids are given, refresh the user with them.
        //Otherwise load the user from the persisted model.
        if (deviceId != null && userId != null) {
            // Runs asynchronously; on success the model is fetched, and on failure the stored
            // model is loaded. This path skips migration and the cache wipe.
            refreshUser(deviceId, userId);
            ((SharedPrefsStore) ServiceLocator.getHandle(USER_STORE)).putBoolean(KEY_FIRST_TIME_START, false);
        } else {
            // Migration must run first because it writes the new-format JSON that
            // loadUserModelFromStorage reads next.
            doMigrationIfNecessary();
            loadUserModelFromStorage();
            // Runs after loading so that clearing the start date and saving act on the loaded
            // model rather than overwriting it with an empty one.
            clearUserCacheOnUpdate(entityDatabase);
            // Uses the start date as left after the possible wipe, which is empty whenever the
            // wipe just ran.
            getUserModel(userModel.getStartDate());
        }
    }

    /**
     * When the flag is set, this deletes both cached tables, clears the start date and saves the
     * model, then stores false so the wipe does not repeat.
     */
    private void clearUserCacheOnUpdate(EntityDatabase entityDatabase) {
        if (((SharedPrefsStore) ServiceLocator.getHandle(USER_STORE)).getBoolean(KEY_WIPE_CACHED_DATA, true)) {

            //Clear the old cached acasts from the database.
            entityDatabase.cydarioEntityDao().deleteAll();

            //Clear the old consumables from the database.
            entityDatabase.consumableEpisodeDao().deleteAll();

            //Clear the start date.
            userModel.clearStartDate();

            //Save the user model to preferences.
            saveUserModelToStorage();

            ((SharedPrefsStore) ServiceLocator.getHandle(USER_STORE)).putBoolean(KEY_WIPE_CACHED_DATA, false);
        }
    }

    private void doMigrationIfNecessary() {
        // The old format is one JSON object with "consuming", "consumed", "following", "profile"
        // and "providers" sections, each handed to its own migrate method.
        String jsonString = ((SharedPrefsStore) ServiceLocator.getHandle(USER_STORE)).getString(KEY_USER_MODEL_OLD);
        if (!TextUtils.isEmpty(jsonString)) {
            JsonObjectWrapper request = (JsonObjectWrapper) ServiceLocator.createRequest();
            request.parse(jsonString);

            userModel.migrateConsumingAndConsumedEpisodes(request.getObject("consuming"), request.getObject("consumed"));
            userModel.migrateFollowing(request.getObject("following"));
            userModel.migrateProfile(request.getObject("profile"));
            userModel.migrateProvider(request.getObject("providers"));
            // Saving before the old key is blanked means that an interruption between the two
            // steps leaves the old data in place, so migration runs again.
            saveUserModelToStorage();

            ((SharedPrefsStore) ServiceLocator.getHandle(USER_STORE)).putString(KEY_USER_MODEL_OLD, "");
        }
    }

    /**
     * Fetches the user through UserSync with the given start date. Errors go to UserErrorConsumer;
     * success updates the model, saves it and checks consent.
     */
    private void fetchUserModel(String startDate) {
        //Get the user
        UserSync userSync = new UserSync(userRepository, startDate);
        new ObservableCreate<>(userSync)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResponse -> {
                    // The id passed is the JWT user id as it is before this update, so the
                    // overload can tell whether the signed-in account changed.
                    updateUserModels(userResponse, getUserId());
                    saveUserModelToStorage();
                    showUserConsentDialogIfNecessary(userResponse);
                    // A start date that is still empty after a successful fetch is reported to
                    // error observers with the delta flag, for example "getUserModel OK startDate=
                    // userDeltaEnabled= false".
                    if (TextUtils.isEmpty(userModel.getStartDate())) {
                        userObserver.notifyUserError(new Exception(new StringBuilder("getUserModel OK startDate= ").append(userModel.getStartDate()).append(" userDeltaEnabled= ").append(userModel.isUserDeltaEnabled()).toString()));
                    }
                }, new UserErrorConsumer(this),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Applies a response that may carry "jwt" and "user" objects. The JWT is applied first, so
     * getUserId() below already returns the new id when it is compared with the caller's id.
     */
    private void updateUserModels(Request request, String userId) {
        JwtManager jwtRepository = this.jwtRepository;
        JsonObjectWrapper response = (JsonObjectWrapper) request;

        //Update the stored JWT when the response contains one.
        Request jwtRequest = response.getObject("jwt");
        if (jwtRequest != null) {
            String oldUserId = jwtRepository.userId;
            JsonObjectWrapper jwtJson = (JsonObjectWrapper) jwtRequest;
            // The opt getters return "" for a missing string and 0 for a missing long, so an
            // incomplete jwt object blanks those fields instead of keeping old values.
            jwtRepository.userId = jwtJson.json.optString("userId");
            jwtRepository.deviceId = jwtJson.json.optString("deviceId");
            jwtRepository.token = jwtJson.json.optString("token");
            jwtRepository.expires = jwtJson.json.optLong("expires");
            jwtRepository.persistJwt();
            // Called after the values are persisted, with the id from before the update and the
            // new one.
            jwtRepository.ratingsSource.notifyUserJWTMutated(oldUserId, jwtRepository.userId);
        }

        Request userRequest = response.getObject("user");
        if (userRequest != null) {
            userModel.updateUserModel(userRequest);
            Providers providers = userModel.getProviders();
            // Worked example from connectProvider: the caller captured "a", resetUser blanked the
            // id, and the response set "b"; "b" differs from "a", so a signed-in provider is
            // reported as connected.
            boolean isUserDifferent = !getUserId().equals(userId);
            if (providers.isSignedIn() && isUserDifferent) {
                userObserver.notifyProviderConnected(providers.getProviderType());
            }
        }
    }

    /**
     * Same rule as the Request overload, but with no JWT handling; a null response changes
     * nothing.
     */
    private void updateUserModels(UserResponse userResponse, String userId) {
        if (userResponse != null) {
            userModel.updateUserModel(userResponse);
            Providers providers = userModel.getProviders();
            boolean isUserDifferent = !getUserId().equals(userId);
            if (providers.isSignedIn() && isUserDifferent) {
                userObserver.notifyProviderConnected(providers.getProviderType());
            }
        }
    }

    /**
     * Offline, the fetch is deferred until Android reports the default network active. The start
     * date is captured when the listener is created, and a later call replaces the listener and
     * its date.
     */
    private void getUserModel(String startDate) {
        //When offline, fetch once the default network becomes active.
        if (!((DeviceInfo) ServiceLocator.getSettings()).isOnline()) {
            ConnectivityManager connectivityManager = ((DeviceInfo) ServiceLocator.getSettings()).connectivityManager;
            if (networkActiveListener != null) {
                // Removing the old listener keeps only the newest deferred fetch, so one network
                // event cannot start several fetches.
                connectivityManager.removeDefaultNetworkActiveListener(networkActiveListener);
            }
            networkActiveListener = new ConnectivityManager.OnNetworkActiveListener() {
                @Override
                public void onNetworkActive() {
                    connectivityManager.removeDefaultNetworkActiveListener(this);
                    // The identity check avoids clearing a newer listener that another call may
                    // have registered in the meantime.
                    if (networkActiveListener == this) {
                        networkActiveListener = null;
                    }
                    fetchUserModel(startDate);
                }
            };
            connectivityManager.addDefaultNetworkActiveListener(networkActiveListener);
        } else {
            fetchUserModel(startDate);
        }
    }

    /**
     * Parses the stored JSON into the model. An empty or absent value leaves the model as it was
     * constructed, and the model is written back only when init returns true.
     */
    private void loadUserModelFromStorage() {
        String jsonString = ((SharedPrefsStore) ServiceLocator.getHandle(USER_STORE)).getString(KEY_USER_MODEL);
        if (!TextUtils.isEmpty(jsonString)) {
            Request request = ServiceLocator.createRequest();
            ((JsonObjectWrapper) request).parse(jsonString);

            if (userModel.init(request)) {
                saveUserModelToStorage();
            }
        }
    }

    public static UserComponent getUserComponent() {
        return userComponent;
    }

    /**
     * Consent is requested only for a signed-in user whose profile has no consent value and whose
     * response carries a non-empty consent text.
     */
    private void showUserConsentDialogIfNecessary(UserResponse userResponse) {
        //If the user is authenticated and has not consented yet, show the dialog.
        if (isAuthenticated() && TextUtils.isEmpty(userModel.getProfile().getConsented())) {
            UserResponse.UserConsent userConsent = userResponse.getUserConsent();
            String consentText = userConsent.getConsentText();
            boolean showAgeConfirmation = userConsent.getShowAgeConfirmation();
            //If the consent text is not empty.
            if (!TextUtils.isEmpty(consentText)) {
                //Create a consent error and pass up the chain to the app to show the dialog to the user.
                UserConsentError userConsentError = new UserConsentError(showAgeConfirmation, consentText);
                userObserver.notifyUserConsentRequested(userConsentError, true);
            }
        }
    }

    /**
     * The local model and observers change before the backend call, so the UI updates at once. A
     * successful payload is ignored, and a failure is handed to UnfollowChannelConsumer with the
     * same id and flag.
     */
    private void follow(String showId, boolean backend) {
        userModel.followChannel(showId, backend);
        userObserver.notifyUserFollowChannelMutated(showId, true, backend);
        // subscribeOn sits after both flatMaps but still moves the whole upstream chain, including
        // the user id source, onto the io scheduler.
        userRepository
                .userIdObservable
                .flatMap(new ChannelFollowFunction(userRepository, showId, backend))
                .flatMap(new JustIdFunction(showId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(IgnorePayloadConsumer.INSTANCE, new UnfollowChannelConsumer(this, showId, backend), Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Mirror of follow: the model drops the channel without the backend flag, observers still get
     * it, and a failure goes to FollowChannelConsumer.
     */
    private void unfollow(String showId, boolean backend) {
        userModel.unfollowChannel(showId);
        userObserver.notifyUserFollowChannelMutated(showId, false, backend);
        userRepository
                .userIdObservable
                .flatMap(new ChannelUnfollowFunction(userRepository, showId))
                .flatMap(new JustStringFunction(showId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(IgnoreStringConsumer.INSTANCE, new FollowChannelConsumer(this, showId, backend), Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    private void saveUserModelToStorage() {

        // The string is written even when empty, and an empty result is then reported to error
        // observers.
        String json = ServiceLocator.serialize(userModel);
        ((SharedPrefsStore) ServiceLocator.getHandle(USER_STORE)).putString(KEY_USER_MODEL, json);

        if (TextUtils.isEmpty(json)) {
            userObserver.notifyUserError(new Exception("Save user model error, json empty"));
        }
    }

    // region IUser

    /**
     * Disconnects the given provider and notifies the observers via onDidAutomaticallyDeleteUser.
     */
    @Override
    public void automaticallyDeleteUser(ProviderType with) {
        // The reset and disconnect notifications happen before the automatic-deletion observers
        // are called, so they see an already cleared user.
        disconnectProvider(with);
        UserObservers userObserver = this.userObserver;
        for (int index = 0; index < userObserver.automaticProviderObservers.size(); index++) {
            ((IObserveUser.AutomaticProviderMutation) userObserver.automaticProviderObservers.get(index)).onDidAutomaticallyDeleteUser(this, with);
        }
    }

    /**
     * Requests the anonymisation of the user and handles the result.
     */
    @Override
    public void automaticallyAnonymizeUser(ProviderType blockedWith) {
        // The model is not changed here; the anonymise result goes to AutomaticAnonymizeConsumer
        // with the blocking provider, and errors are only passed to AnonymizeErrorLogger.
        userRepository
                .userIdObservable
                .subscribeOn(Schedulers.io())
                .flatMap(new AnonymiseUserFunction(userRepository))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AutomaticAnonymizeConsumer(this, blockedWith), AnonymizeErrorLogger.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Anonymize the user.
     */
    @Override
    public void anonymiseUser() {
        //Get the providerType before clearing the user model.
        ProviderType providerType = userModel.getProviders().getProviderType();
        userModel.anonymiseUser();
        userObserver.notifyProviderDisconnected(providerType);
    }

    /**
     * @return a JWT access token.
     */
    @Override
    public String getAccessToken() {
        // Returns the stored token without the expiry check that getJWT makes, so it may be
        // expired or empty after a reset.
        return jwtRepository.token;
    }

    @Override
    public List<ISubscribedChannel> getAllSubscribedChannels() {
        // A new list is returned, so callers can add or remove entries without touching the
        // model's list; the channel objects themselves are shared.
        return new ArrayList<>(userModel.getAllSubscribedChannels());
    }

    /**
     * Get an cydario from the consumable list by identifiers and show id.
     */
    @Override
    public IConsumable getConsumableCydario(Identifiers identifiers, String showId) {
        return userModel.getConsumingCydario(identifiers, showId);
    }

    /**
     * @return a list of acasts that are on the consumable list.
     */
    @Override
    public ArrayList<IConsumable> getConsumableAcasts() {
        return userModel.getConsumableAcasts();
    }

    /**
     * Get an cydario from the consumed list by identifiers and show id.
     */
    @Override
    public IConsumable getConsumedCydario(Identifiers identifiers, String showId) {
        return userModel.getConsumedCydario(identifiers, showId);
    }

    /**
     * @return a list of acasts that are on the consumed list.
     */
    @Override
    public ArrayList<IConsumable> getConsumedAcasts() {
        return userModel.getConsumedAcasts();
    }

    /**
     * @return get the device id.
     */
    @Override
    public String getDeviceId() {
        // Comes from the JWT state, so it is empty after resetUser until a new JWT arrives.
        return jwtRepository.deviceId;
    }

    public Downloads getDownloads() {
        return downloads;
    }

    @Override
    public ArrayList<String> getFollowingChannels() {
        return userModel.getFollowingChannels();
    }

    /**
     * Gets the Jwt token and returns it via the callback.
     *
     * @param jwtCallback returns the JWT.
     */
    @Override
    public void getJWT(final IOnGetJWT jwtCallback) {
        // Answers at once with a token that is still valid; otherwise the callback is queued in
        // the manager's listeners and a refresh or client registration is started only if the
        // queue was empty.
        JwtManager jwtRepository = this.jwtRepository;
        boolean isTokenValid;
        if (!jwtRepository.isNullOrEmpty(jwtRepository.token)) {
            long expires = jwtRepository.expires;
            // Throws if no settings object is registered. The comparison with
            // System.currentTimeMillis means expires is in milliseconds: expires 1000 at time 2000
            // counts as expired.
            Objects.requireNonNull((DeviceInfo) ServiceLocator.getSettings());
            isTokenValid = expires > System.currentTimeMillis();
        } else {
            isTokenValid = false;
        }
        if (isTokenValid) {
            jwtCallback.onGetJWT(jwtRepository.token);
        } else {
            //Only start a request when no other callback is already waiting for one.
            if (jwtRepository.listeners.size() == 0) {
                // A refresh needs the token, user id and device id all present; after resetUser
                // they are empty, so a new client registration is made instead.
                if (!jwtRepository.isNullOrEmpty(jwtRepository.token) && !jwtRepository.isNullOrEmpty(jwtRepository.userId)
                        && !jwtRepository.isNullOrEmpty(jwtRepository.deviceId)) {
                    jwtRepository.refreshJwt();
                } else if (jwtRepository.listeners.size() == 0) {
                    // This subscription is kept in the manager's disposables, and the result and
                    // error go to handlers that receive the manager.
                    jwtRepository.disposables.add(jwtRepository.userService.registerClient(RegisterClientBody.createRegisterBody())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new JwtResponseHandler(jwtRepository), new JwtNotifyErrorHandler(jwtRepository), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                }
            }
            // The callback is added after the request starts. The result is delivered on the main
            // thread, so a caller on the main thread is already queued when the result arrives.
            jwtRepository.listeners.add(jwtCallback);
        }
    }

    /**
     * @return the providers.
     */
    @Override
    public IProviders getProviders() {
        return userModel.getProviders();
    }

    @Override
    public ISubscribedChannel getSubscribedChannel(String ID) {
        return userModel.getSubscribedChannel(ID);
    }

    /**
     * ACCEPTED needs a signed-in user with a consent value, and REJECTED needs a signed-out user
     * with none. The mixed cases, such as signed in but not consented, return UNSET.
     */
    @Override
    public ApprovalState getUserConsentStatus() {
        if (isAuthenticated() && !TextUtils.isEmpty(getProfile().getConsented())) {
            return ApprovalState.ACCEPTED;
        } else if (!isAuthenticated() && TextUtils.isEmpty(getProfile().getConsented())) {
            return ApprovalState.REJECTED;
        }
        return ApprovalState.UNSET;
    }

    /**
     * @return the user id.
     */
    @Override
    public String getUserId() {
        return jwtRepository.userId;
    }

    /**
     * @return a boolean switch if the use is authenticated.
     */
    @Override
    public boolean isAuthenticated() {
        // Authentication depends on the provider sign-in state in the model, not on whether a JWT
        // exists.
        return userModel.getProviders().isSignedIn();
    }

    /**
     * @return a boolean swith if the cydario is already downloaded.
     */
    @Override
    public boolean isDownloaded(Identifiers identifiers) {
        boolean isDownloaded = false;
        // Counts download rows matching both the episode id and the show id; any count above zero
        // counts as downloaded.
        if (userRepository.downloadItemDao.getDownloadCount(identifiers.episodeId, identifiers.showId) > 0) {
            isDownloaded = true;
        }
        return isDownloaded;
    }

    /**
     * @return a boolean switch if the user is following the channel.
     */
    @Override
    public boolean isFollowingChannel(String showID) {
        return userModel.isFollowingChannel(showID);
    }

    @Override
    public boolean isNewEpisodePushEnableForThisDevice() {
        return userModel.getDevice().isNewEpisodePushEnabled();
    }

    //Manual refresh of the token.
    @Override
    public void refreshAccessToken() {
        // Unlike getJWT, this refreshes without checking expiry or pending callbacks.
        jwtRepository.refreshJwt();
    }

    @Override
    public void refreshFollowing() {
        // The following list is re-synced in the background; the result goes to
        // FollowingResponseConsumer and errors to AnonymizeUserErrorConsumer.
        UserFollowingSync userFollowingSync = new UserFollowingSync(userRepository);
        new ObservableCreate<>(userFollowingSync)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new FollowingResponseConsumer(this),
                        new AnonymizeUserErrorConsumer(this),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Registers an observer for every mutation type it implements.
     */
    @Override
    public void registerObserver(IObserveUser iObserveUser) {
        // The checks are independent, so an observer implementing several mutation interfaces is
        // added to each matching list, and one implementing none is not registered.
        UserObservers userObserver = this.userObserver;
        if (iObserveUser instanceof IObserveUser.Mutation) {
            userObserver.addObserver(iObserveUser, userObserver.mutationObservers);
        }
        if (iObserveUser instanceof IObserveUser.FollowMutation) {
            userObserver.addObserver(iObserveUser, userObserver.followObservers);
        }
        if (iObserveUser instanceof IObserveUser.LikeMutation) {
            userObserver.addObserver(iObserveUser, userObserver.likeObservers);
        }
        if (iObserveUser instanceof IObserveUser.ProfileMutation) {
            userObserver.addObserver(iObserveUser, userObserver.profileObservers);
        }
        if (iObserveUser instanceof IObserveUser.JWTMutation) {
            userObserver.addObserver(iObserveUser, userObserver.jwtObservers);
        }
        if (iObserveUser instanceof IObserveUser.ConsumingMutation) {
            userObserver.addObserver(iObserveUser, userObserver.consumingObservers);
        }
        if (iObserveUser instanceof IObserveUser.ProviderMutation) {
            userObserver.addObserver(iObserveUser, userObserver.providerObservers);
        }
        if (iObserveUser instanceof IObserveUser.NotificationChannelMutation) {
            userObserver.addObserver(iObserveUser, userObserver.notificationChannelObservers);
        }
        if (iObserveUser instanceof IObserveUser.ConsentMutation) {
            userObserver.addObserver(iObserveUser, userObserver.consentObservers);
        }
        if (iObserveUser instanceof IObserveUser.UserError) {
            userObserver.addObserver(iObserveUser, userObserver.userErrorObservers);
        }
        if (iObserveUser instanceof IObserveUser.AutomaticProviderMutation) {
            userObserver.addObserver(iObserveUser, userObserver.automaticProviderObservers);
        }
    }

    @Override
    public void removeConsumingCydario(Identifiers identifiers) {
        userModel.removeConsumingCydario(identifiers);
    }

    @Override
    public void setNewEpisodePushEnabledForThisDevice(boolean enabled) {
        userModel.getDevice().setNewEpisodePushEnabled(enabled);
    }

    /**
     * Method to set a consumable as played.
     */
    @Override
    public void setPlayed(Identifiers identifiers) {
        userModel.setPlayed(identifiers);
    }

    /**
     * Method to set a consumable as playing from consumed to consumable.
     */
    @Override
    public void setPlaying(Identifiers identifiers, PlayType playType) {
        userModel.setPlaying(identifiers, playType);
    }

    /**
     * Method to set the progress of the playing episode. Also used to create consumables.
     */
    @Override
    public void setProgress(Identifiers identifiers, double progress, double duration) {
        userModel.setProgress(identifiers, progress, duration);
    }

    @Override
    public void setUserDeltaEnabled(boolean enabled) {
        //Refetch the user model only when the setting changes.
        if (enabled != userModel.isUserDeltaEnabled()) {
            // The new value is stored before the refetch; the flag is not written to storage here.
            userModel.setUserDeltaEnabled(enabled);
            getUserModel(userModel.getStartDate());
        }
    }

    //Clear the start date and fetch the user model again.
    @Override
    public void synchronizeUser(boolean includingSubscriptions) {
        // Example: with includingSubscriptions true the fetch gets an empty start date, otherwise
        // the current one. Either way the stored model has no start date until the fetch succeeds.
        String startDate = includingSubscriptions ? "" : userModel.getStartDate();
        userModel.clearStartDate();
        saveUserModelToStorage();
        getUserModel(startDate);
    }

    /**
     * Method to follow or unfollow a channel.
     *
     * @param ID      the channel ID guid.
     */
    @Override
    public void toggleFollowChannel(String ID, boolean backend) {
        // The choice depends on local state only, and the save happens right after the optimistic
        // change, before the backend answers.
        if (isFollowingChannel(ID)) {
            unfollow(ID, backend);
        } else {
            follow(ID, backend);
        }
        saveUserModelToStorage();
    }

    /**
     * Remove an observer.
     */
    @Override
    public void unregisterObserver(IObserveUser iObserveUser) {
        // Each of the eleven lists is cleared of the observer, whatever interfaces it implements.
        UserObservers userObserver = this.userObserver;
        userObserver.removeObserver(iObserveUser, userObserver.mutationObservers);
        userObserver.removeObserver(iObserveUser, userObserver.followObservers);
        userObserver.removeObserver(iObserveUser, userObserver.likeObservers);
        userObserver.removeObserver(iObserveUser, userObserver.profileObservers);
        userObserver.removeObserver(iObserveUser, userObserver.jwtObservers);
        userObserver.removeObserver(iObserveUser, userObserver.consumingObservers);
        userObserver.removeObserver(iObserveUser, userObserver.providerObservers);
        userObserver.removeObserver(iObserveUser, userObserver.notificationChannelObservers);
        userObserver.removeObserver(iObserveUser, userObserver.consentObservers);
        userObserver.removeObserver(iObserveUser, userObserver.userErrorObservers);
        userObserver.removeObserver(iObserveUser, userObserver.automaticProviderObservers);
    }

    /**
     * Method to update the profile locally and save to preferences.
     */
    @Override
    public void updateProfile(String firstName, String lastName, String year, String gender) {
        // Profile changes stay local: they are saved but not sent over the network or announced to
        // observers.
        IProfile profile = getProfile();
        profile.setFirstName(firstName);
        profile.setLastName(lastName);
        profile.setYear(year);
        profile.setGender(gender);
        saveUserModelToStorage();
    }

    @Override
    public void updateSubscribedChannel(ISubscribedChannel showModel) {
        // The cast throws for ISubscribedChannel implementations other than SubscribedChannel.
        // Notification observers get the channel id and flag, and then a general user mutation is
        // announced.
        userModel.updateSubscribedChannel((SubscribedChannel) showModel);
        UserObservers userObserver = this.userObserver;
        String channelId = showModel.getChannelId();
        boolean newEpisodeNotificationEnabled = showModel.isNewEpisodeNotificationEnabled();
        for (int index = 0; index < userObserver.notificationChannelObservers.size(); index++) {
            ((IObserveUser.NotificationChannelMutation) userObserver.notificationChannelObservers.get(index))
                    .onChannelNotificationMutated(channelId, newEpisodeNotificationEnabled);
        }
        userObserver.notifyUserMutated();
    }

    @Override
    public Profile getProfile() {
        return userModel.getProfile();
    }

    // endregion

    /**
     * Method to disconnect a provider and reset the user.
     *
     * @param providerType {@link ProviderType}
     */
    @Override
    public void disconnectProvider(ProviderType providerType) {
        // The reset comes first, so observers notified of the disconnect, following and consuming
        // changes read an empty user.
        resetUser();
        userObserver.notifyProviderDisconnected(providerType);
        userObserver.notifyUserFollowingMutated(true);
        userObserver.notifyUserConsumingMutated();
    }

    /**
     * Method to connect a new provider and prepare the current user model for a new connection.
     * The current user model becomes erased.
     */
    @Override
    public void connectProvider(Request request) {
        // The id must be captured before resetUser blanks it; updateUserModels compares it with
        // the id from the response.
        String oldUserId = getUserId();
        resetUser();
        updateUserModels(request, oldUserId);
        saveUserModelToStorage();
    }

    /**
     * Method for logging out the user and clearing everything from the local persistence.
     */
    private void resetUser() {
        // The JWT fields are blanked and persisted, the model is reset and the stored JSON is set
        // to "", so a later construction finds nothing to load.
        JwtManager jwtRepository = this.jwtRepository;
        jwtRepository.userId = "";
        jwtRepository.deviceId = "";
        jwtRepository.token = "";
        jwtRepository.expires = 0L;
        jwtRepository.persistJwt();
        userModel.resetUser();
        ((SharedPrefsStore) ServiceLocator.getHandle(USER_STORE)).putString(KEY_USER_MODEL, "");
    }

    /**
     * Refreshes the user with the given ids, then fetches the user model.
     * On failure the persisted user model is loaded.
     */
    private void refreshUser(String deviceId, String userId) {
        // JWTRefresher uses the given ids in the background. On success the new JWT is stored and
        // the model is fetched; on failure the stored model is loaded instead.
        JWTRefresher jwtRefresher = new JWTRefresher(userRepository, deviceId, userId);
        new ObservableCreate<>(jwtRefresher)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // The JWT is updated before the fetch so that the request runs with
                            // the refreshed credentials.
                            jwtRepository.updateJwt(response);
                            getUserModel(userModel.getStartDate());
                        },
                        throwable -> loadUserModelFromStorage(),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
