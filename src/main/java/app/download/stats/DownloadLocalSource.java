package app.download.stats;

import com.cydario.data.database.dao.DownloadItemDao;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.DownloadItem;
import com.cydario.playerapi.repositories.network.PlayerNetworkService;

import app.identifiers.Identifiers;
import app.download.DownloadErrorEvent;
import app.download2.DownloadCache;
import app.download2.UpdateDownloadOrderCoroutine;
import app.util.AppHelpers;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Download records go through a DownloadCache built over the DAO; the methods below use neither
 * networkService nor mainThread.
 */
public final class DownloadLocalSource {
    public final PlayerNetworkService networkService;
    public final Scheduler mainThread;
    public final DownloadCache localStore;

    public DownloadLocalSource(DownloadItemDao downloadItemDao, PlayerNetworkService playerNetworkService, Scheduler rVar) {
        Intrinsics.checkNotNullParameter(downloadItemDao, "downloadItemDao");
        Intrinsics.checkNotNullParameter(playerNetworkService, "networkService");
        Intrinsics.checkNotNullParameter(rVar, "mainThread");
        this.networkService = playerNetworkService;
        this.mainThread = rVar;
        this.localStore = new DownloadCache(downloadItemDao);
    }

    /**
     * Three steps, always in this order: drop the entity from the cache's entities, delete its row
     * by episode and show id, then call AppHelpers.deleteDownloadDirectory with the same two ids.
     */
    public final void deleteEpisode(CydarioEntity cydarioEntity) {
        Intrinsics.checkNotNullParameter(cydarioEntity, "entity");
        DownloadCache downloadCache = this.localStore;
        Objects.requireNonNull(downloadCache);
        Intrinsics.checkNotNullParameter(cydarioEntity, "entity");
        downloadCache.entities.remove(cydarioEntity);
        DownloadItemDao downloadItemDao = downloadCache.downloadItemDao;
        Identifiers identifiers = cydarioEntity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
        String str = identifiers.episodeId;
        String showId = e2.c.b.a.Outlined.getIdentifiers(str, "entity.identifiers.cydarioId", cydarioEntity, "entity.identifiers").showId;
        Intrinsics.checkNotNullExpressionValue(showId, "entity.identifiers.showId");
        downloadItemDao.deleteEpisodeWithId(str, showId);
        Identifiers identifiers3 = cydarioEntity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers3, "entity.identifiers");
        String str2 = identifiers3.episodeId;
        Identifiers identifiers4 = cydarioEntity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers4, "entity.identifiers");
        AppHelpers.deleteDownloadDirectory(str2, identifiers4.showId);
    }

    /**
     * Only the event's state is written, to the row matched by episode and show id; the cache's
     * entities are left unchanged.
     */
    public final void updateStatus(DownloadErrorEvent downloadErrorEvent) {
        Intrinsics.checkNotNullParameter(downloadErrorEvent, "status");
        DownloadCache downloadCache = this.localStore;
        Objects.requireNonNull(downloadCache);
        Intrinsics.checkNotNullParameter(downloadErrorEvent, "status");
        DownloadItemDao downloadItemDao = downloadCache.downloadItemDao;
        String str = downloadErrorEvent.identifier.episodeId;
        Intrinsics.checkNotNullExpressionValue(str, "status.identifier.cydarioId");
        String str2 = downloadErrorEvent.identifier.showId;
        Intrinsics.checkNotNullExpressionValue(str2, "status.identifier.showId");
        downloadItemDao.updateStatus(str, str2, downloadErrorEvent.state);
    }

    /**
     * The status of the episode's download row, 0 when it has none.
     */
    public final int getDownloadStatus(CydarioEntity entity) {
        Identifiers identifiers = entity.getIdentifiers();
        DownloadItem item = this.localStore.downloadItemDao.findDownloadItem(identifiers.episodeId, identifiers.showId);
        return item != null ? item.getStatus() : 0;
    }

    public final boolean isDownloadedOrPending(CydarioEntity entity) {
        return getDownloadStatus(entity) != 0;
    }

    /**
     * The episodes of all download rows in the rows' order, each read from its saved episode file
     * and given the row's status; a row whose file can't be read yet is left out.
     */
    public final ArrayList<CydarioEntity> getDownloadedEpisodes() {
        ArrayList<CydarioEntity> episodes = new ArrayList<>();
        for (DownloadItem item : this.localStore.downloadItemDao.getAllSync()) {
            CydarioEntity entity = this.localStore.readEpisode(new File(item.getFilePath()), item.getOldEpisodeFormat());
            if (entity != null) {
                entity.setDownloadState(item.getStatus());
                episodes.add(entity);
            }
        }
        return episodes;
    }

    public final List<DownloadItem> getAllPendingEpisodes() {
        return this.localStore.downloadItemDao.getAllPendingEpisodes();
    }

    public final List<DownloadItem> getPendingWifiEpisodes() {
        return this.localStore.downloadItemDao.getPendingWifiEpisodes();
    }

    /**
     * Moves the row at position from to position to; the rows are renumbered off the main thread.
     */
    public final void updateDownloadProgress(int from, int to) {
        this.localStore.isUpdating = true;
        BuildersKt.launch(this.localStore, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDownloadOrderCoroutine(this.localStore, from, to, null));
    }

    /**
     * Deletes every download created at or before the reference time.
     */
    public final void deleteOlderEpisodes(long referenceDate) {
        for (DownloadItem item : this.localStore.downloadItemDao.getOlderEpisodesThanDate(referenceDate)) {
            deleteEpisode(new CydarioEntity(item.getId(), item.getShowId()));
        }
    }

    /**
     * Stores a download row for an episode whose file is in the old format, with its download state.
     */
    public final void saveEntity(CydarioEntity entity) {
        this.localStore.insertEpisodeAt(entity, entity.getDownloadState(), true);
    }
}
