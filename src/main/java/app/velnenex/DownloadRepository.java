/*
 * Pairs a download cache with the user and main-thread scheduler kept by UserRepositoryBase. All
 * three constructor arguments are null-checked, and the cache is kept in a final field.
 */
package app.velnenex;

import app.download2.DownloadCache;
import app.user.session.ChannelFollowManager;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadRepository extends UserRepositoryBase {
    public final DownloadCache downloadCache;

    public DownloadRepository(ChannelFollowManager channelFollowManager, Scheduler mainThread, DownloadCache downloadCache) {
        super(channelFollowManager, mainThread);
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        Intrinsics.checkNotNullParameter(downloadCache, "downloadCache");
        this.downloadCache = downloadCache;
    }
}
