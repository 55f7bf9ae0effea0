/*
 * A javax.inject Provider that creates a new DownloadRepository on every get call.
 */
package app.velnenex;

import app.download2.DownloadCache;
import app.user.session.ChannelFollowManager;
import javax.inject.Provider;
import io.reactivex.Scheduler;

public final class DownloadRepositoryFactory implements Provider {
    public final Provider<DownloadCache> downloadCacheProvider;
    public final Provider<Scheduler> mainThreadProvider;
    public final Provider<ChannelFollowManager> userManagerProvider;

    public DownloadRepositoryFactory(Provider<ChannelFollowManager> userManagerProvider, Provider<Scheduler> mainThreadProvider, Provider<DownloadCache> downloadCacheProvider) {
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.downloadCacheProvider = downloadCacheProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each of the three providers is asked once per call, in the order user manager,
        // main-thread scheduler, download cache, which matches the DownloadRepository
        // constructor's parameters.
        return new DownloadRepository(this.userManagerProvider.get(), this.mainThreadProvider.get(), this.downloadCacheProvider.get());
    }
}
