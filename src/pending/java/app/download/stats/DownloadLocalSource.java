package app.download.stats;

import com.cydario.data.database.dao.DownloadItemDao;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.repositories.network.PlayerNetworkService;

import app.identifiers.Identifiers;
import app.download.DownloadErrorEvent;
import app.download2.DownloadCache;
import app.util.q0;
import io.reactivex.Scheduler;
import i2.n.b.e;

import java.util.Objects;

/**
 * Download records go through a DownloadCache built over the DAO; the methods below use neither
 * networkService nor mainThread.
 */
public final class DownloadLocalSource {
    public final PlayerNetworkService networkService;
    public final Scheduler mainThread;
    public final DownloadCache localStore;

    public DownloadLocalSource(DownloadItemDao downloadItemDao, PlayerNetworkService playerNetworkService, Scheduler rVar) {
        e.e(downloadItemDao, "downloadItemDao");
        e.e(playerNetworkService, "networkService");
        e.e(rVar, "mainThread");
        this.networkService = playerNetworkService;
        this.mainThread = rVar;
        this.localStore = new DownloadCache(downloadItemDao);
    }

    /**
     * Three steps, always in this order: drop the entity from the cache's entities, delete its row
     * by episode and show id, then call q0.m1 with the same two ids.
     */
    public final void deleteEpisode(CydarioEntity cydarioEntity) {
        e.e(cydarioEntity, "entity");
        DownloadCache downloadCache = this.localStore;
        Objects.requireNonNull(downloadCache);
        e.e(cydarioEntity, "entity");
        downloadCache.entities.remove(cydarioEntity);
        DownloadItemDao downloadItemDao = downloadCache.downloadItemDao;
        Identifiers identifiers = cydarioEntity.getIdentifiers();
        e.d(identifiers, "entity.identifiers");
        String str = identifiers.episodeId;
        String showId = e2.c.b.a.a.d(str, "entity.identifiers.cydarioId", cydarioEntity, "entity.identifiers").showId;
        e.d(showId, "entity.identifiers.showId");
        downloadItemDao.deleteEpisodeWithId(str, showId);
        Identifiers identifiers3 = cydarioEntity.getIdentifiers();
        e.d(identifiers3, "entity.identifiers");
        String str2 = identifiers3.episodeId;
        Identifiers identifiers4 = cydarioEntity.getIdentifiers();
        e.d(identifiers4, "entity.identifiers");
        q0.m1(str2, identifiers4.showId);
    }

    /**
     * Only the event's state is written, to the row matched by episode and show id; the cache's
     * entities are left unchanged.
     */
    public final void updateStatus(DownloadErrorEvent downloadErrorEvent) {
        e.e(downloadErrorEvent, "status");
        DownloadCache downloadCache = this.localStore;
        Objects.requireNonNull(downloadCache);
        e.e(downloadErrorEvent, "status");
        DownloadItemDao downloadItemDao = downloadCache.downloadItemDao;
        String str = downloadErrorEvent.identifier.episodeId;
        e.d(str, "status.identifier.cydarioId");
        String str2 = downloadErrorEvent.identifier.showId;
        e.d(str2, "status.identifier.showId");
        downloadItemDao.updateStatus(str, str2, downloadErrorEvent.state);
    }
}
