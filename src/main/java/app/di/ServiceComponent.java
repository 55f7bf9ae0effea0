/*
 * Gives feature code access to objects owned by an app component and to two objects of its own,
 * each made once. Most getters cast appComponent to AppComponentImpl and forward to it, so any
 * other ComponentMarker makes them throw ClassCastException. The sign-in client and the
 * BaseActivity come from factories built on the ContextHolderModule and wrapped in DoubleCheck.
 * Each is therefore made on first request and reused after that. Several providers in this package
 * hold a ServiceComponent and call these getters from their get methods.
 */
package app.di;

import com.cydario.app.repositories.network.AppApiNetworkService;

import app.cache.ContentCache;
import app.download3.DownloadControl;
import e2.a.a.s0.modules.ContextFactory;
import e2.a.a.s0.modules.ContextHolderModule;
import e2.a.a.s0.modules.GoogleSignInClientFactory;
import app.experiments.ExperimentManager;
import app.home.content.BaseActivity;
import app.mediasession.PathBuilder;
import app.playback.PlaybackManager;
import app.privacy.PrivacyPolicyRepository;
import app.velnenex.UserAccountRepository;
import app.user.session.ChannelFollowManager;

import java.util.Objects;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import dagger.internal.DoubleCheck;

public final class ServiceComponent {

    public Provider<com.google.android.gms.auth.api.signin.GoogleSignInClient> signInClientProvider;
    /**
     * Supplies the BaseActivity made by ContextFactory; getRepository reads it.
     */
    public Provider<BaseActivity>       useCaseFactory;
    public final ComponentMarker      appComponent;
    

    /**
     * The holder is used only to build the two factories. Both provider fields are set before the
     * constructor returns, so getters can use them right away.
     */
    public ServiceComponent(ContextHolderModule holder, ComponentMarker appComponent, ComponentBase unused2) {
        super();
        this.appComponent = appComponent;
        
        Provider signInFactory = new GoogleSignInClientFactory(holder);
        // Wrap each factory so that its value is created only once
        this.signInClientProvider = !(signInFactory instanceof DoubleCheck) ? DoubleCheck.provider(signInFactory) : signInFactory;
        
        Provider contextFactory = new ContextFactory(holder);
        // Same wrapping as above; a factory that already is a DoubleCheck is not wrapped a second
        // time.
        this.useCaseFactory = !(contextFactory instanceof DoubleCheck) ? DoubleCheck.provider(contextFactory) : contextFactory;
    }

    /**
     * Forwards without a null check, as do getConfigStore, getEventTracker, getCacheStore and
     * getChannelFollowManager; a null from the app component is returned as is.
     */
    public Scheduler getScheduler() {
        return ((AppComponentImpl)appComponent).getMainScheduler();
    }

    public PathBuilder getConfigStore() {
        return ((AppComponentImpl)appComponent).getPathBuilder();
    }

    /**
     * Reads through the app component's contentCacheProvider, so whether each call gets a new
     * ContentCache depends on that provider; null throws NullPointerException.
     */
    public ContentCache getFileStore() {
        ContentCache contentCache = ((AppComponentImpl)appComponent).contentCacheProvider.get();
        Objects.requireNonNull(contentCache, "Cannot return null from a non-@Nullable component method");
        return contentCache;
    }

    public PlaybackManager getEventTracker() {
        return ((AppComponentImpl)appComponent).getPlaybackManager();
    }

    public PrivacyPolicyRepository getCacheStore() {
        return ((AppComponentImpl)appComponent).getPrivacyPolicyRepository();
    }

    public ExperimentManager getPlayerConfig() {
        ExperimentManager instance = ((AppComponentImpl)appComponent).getExperimentManager();
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable component method");
        return instance;
    }

    /**
     * Like getFileStore, this reads through a provider field of the app component and turns null
     * into NullPointerException.
     */
    public DownloadControl getPreferences() {
        DownloadControl restApi = ((AppComponentImpl)appComponent).downloadControlProvider.get();
        Objects.requireNonNull(restApi, "Cannot return null from a non-@Nullable component method");
        return restApi;
    }

    public AppApiNetworkService getNetworkService() {
        AppApiNetworkService networkService = ((AppComponentImpl)appComponent).getNetworkService();
        Objects.requireNonNull(networkService, "Cannot return null from a non-@Nullable component method");
        return networkService;
    }

    public ChannelFollowManager getChannelFollowManager() {
        return ((AppComponentImpl)appComponent).getChannelFollowManager();
    }

    /**
     * Returns the same BaseActivity on every call after the first, because useCaseFactory is the
     * DoubleCheck-wrapped ContextFactory.
     */
    public BaseActivity getRepository() {
        return useCaseFactory.get();
    }

    /**
     * Builds a new UserAccountRepository on every call. Only the network service is null-checked,
     * so a null manager or scheduler is passed on to the constructor.
     */
    public UserAccountRepository getUseCaseDeps() {
        AppApiNetworkService networkService = ((AppComponentImpl)appComponent).getNetworkService();
        Objects.requireNonNull(networkService, "Cannot return null from a non-@Nullable component method");
        ChannelFollowManager channelFollowManager = ((AppComponentImpl)appComponent).getChannelFollowManager();
        Scheduler scheduler = ((AppComponentImpl)appComponent).getMainScheduler();
        return new UserAccountRepository(networkService, channelFollowManager, scheduler);
    }
}
