package app.velnenex;

import app.download2.DownloadCache;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;

/**
 * Only adds a download cache. The follow manager and main thread go to the superclass.
 */
public final class DownloadRepository extends UserRepositoryBase {
    public final DownloadCache downloadCache;

    public DownloadRepository(ChannelFollowManager channelFollowManager, Scheduler mainThread, DownloadCache downloadCache) {
        super(channelFollowManager, mainThread);
        i2.n.b.e.e(channelFollowManager, "userManager");
        i2.n.b.e.e(mainThread, "mainThread");
        i2.n.b.e.e(downloadCache, "downloadCache");
        this.downloadCache = downloadCache;
    }
}
