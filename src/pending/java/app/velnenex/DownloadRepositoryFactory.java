package app.velnenex;

import app.download2.DownloadCache;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

public final class DownloadRepositoryFactory implements h2.a.a {
    public final h2.a.a<DownloadCache> downloadCacheProvider;
    public final h2.a.a<Scheduler> mainThreadProvider;
    public final h2.a.a<ChannelFollowManager> userManagerProvider;

    public DownloadRepositoryFactory(h2.a.a<ChannelFollowManager> userManagerProvider, h2.a.a<Scheduler> mainThreadProvider, h2.a.a<DownloadCache> downloadCacheProvider) {
        this.userManagerProvider = userManagerProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.downloadCacheProvider = downloadCacheProvider;
    }

    @Override // h2.a.a
    public Object get() {
        // Every get() call yields a new DownloadRepository. The providers are asked in the order
        // follow manager, main thread, download cache.
        return new DownloadRepository(this.userManagerProvider.get(), this.mainThreadProvider.get(), this.downloadCacheProvider.get());
    }
}
