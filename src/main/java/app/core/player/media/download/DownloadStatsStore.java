/*
 * Holds the handle that the service locator returns for the background download stats store key;
 * it is looked up once at construction and rejected if null.
 */
package app.core.player.media.download;

import app.player.api.Handle;
import app.service.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadStatsStore {
    public final Handle store;

    public DownloadStatsStore() {
        Handle statsStore = ServiceLocator.getHandle("bg-download-stats-store");
        Intrinsics.checkNotNullExpressionValue(statsStore, "Services.getStore(BG_DOWNLOAD_STATS_STORE)");
        this.store = statsStore;
    }
}
