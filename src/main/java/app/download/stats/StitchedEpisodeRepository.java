/*
 * Loads a playable StitchedEpisode for an entity, from either a finished local download or the
 * network. fetchEpisode first saves the entity through its DAO, then looks up the download row by
 * episode and show id. A row with status 2 combined with a true z means the episode is rebuilt
 * from disk by EpisodeMapperFromDownload. Otherwise the JWT is fetched, passed to JwtEpisodeMapper
 * for the request, and the JSON answer is mapped by JsonEpisodeMapper. Both paths deliver on
 * mainThread.
 */
package app.download.stats;

import android.annotation.SuppressLint;

import com.cydario.data.database.dao.CydarioEntityDao;
import com.cydario.data.database.dao.DownloadItemDao;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.DownloadItem;
import com.cydario.playerapi.repositories.network.PlayerNetworkService;

import app.identifiers.Identifiers;
import app.privacy.PrivacyPolicyRepository;
import app.user.session.ChannelFollowManager;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("CheckResult")
public final class StitchedEpisodeRepository extends UserJwtRepository {
    public final CydarioEntityDao cydarioEntityDao;
    public final DownloadItemDao downloadItemDao;
    /**
     * Only its media_ad_invocation_enabled boolean is read, once per fetchEpisode call.
     */
    public final PrivacyPolicyRepository remoteConfig;
    public final PlayerNetworkService networkService;
    public final Scheduler mainThread;
    public final StatsRepository statsRepository;

    public StitchedEpisodeRepository(PlayerNetworkService playerNetworkService, ChannelFollowManager channelFollowManager, Scheduler rVar, StatsRepository statsRepository2, CydarioEntityDao cydarioEntityDao2, DownloadItemDao downloadItemDao2, PrivacyPolicyRepository privacyPolicyRepository) {
        super(channelFollowManager);
        Intrinsics.checkNotNullParameter(playerNetworkService, "networkService");
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        Intrinsics.checkNotNullParameter(rVar, "mainThread");
        Intrinsics.checkNotNullParameter(statsRepository2, "statsRepository");
        Intrinsics.checkNotNullParameter(cydarioEntityDao2, "cydarioEntityDao");
        Intrinsics.checkNotNullParameter(downloadItemDao2, "downloadItemDao");
        Intrinsics.checkNotNullParameter(privacyPolicyRepository, "remoteConfig");
        this.networkService = playerNetworkService;
        this.mainThread = rVar;
        this.statsRepository = statsRepository2;
        this.cydarioEntityDao = cydarioEntityDao2;
        this.downloadItemDao = downloadItemDao2;
        this.remoteConfig = privacyPolicyRepository;
    }

    /**
     * z allows a finished download to be used and z2 is the ads flag sent with the network
     * request, while the remote-config flag drives ad tracking in both mappers.
     */
    public final Observable fetchEpisode(CydarioEntity cydarioEntity, boolean z, boolean z2) {
        // The entity is written to the database on every call, synchronously on the calling
        // thread, before any lookup.
        this.cydarioEntityDao.insertOrUpdate(cydarioEntity);
        DownloadItemDao downloadItemDao2 = this.downloadItemDao;
        Identifiers identifiers = cydarioEntity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
        String str = identifiers.episodeId;
        String showId = e2.c.b.a.Outlined.getIdentifiers(str, "entity.identifiers.cydarioId", cydarioEntity, "entity.identifiers").showId;
        Intrinsics.checkNotNullExpressionValue(showId, "entity.identifiers.showId");
        DownloadItem findDownloadItem = downloadItemDao2.findDownloadItem(str, showId);
        boolean isFeatureEnabled = this.remoteConfig.remoteConfig.getBoolean("media_ad_invocation_enabled");
        // Status 2 is the only state that takes the disk path; any other status, or z false, goes
        // to the network even when a row exists.
        if (findDownloadItem != null && findDownloadItem.getStatus() == 2 && z) {
            // Both subscribeOn and observeOn use mainThread, so episode.json is also read on that
            // scheduler.
            Observable n = new ObservableJust<>(cydarioEntity).flatMap(new EpisodeMapperFromDownload<>(this, findDownloadItem, isFeatureEnabled)).subscribeOn(this.mainThread).observeOn(this.mainThread);
            Intrinsics.checkNotNullExpressionValue(n, "Observable.just(entity)\n\u2026   .observeOn(mainThread)");
            return n;
        }
        // After getUserJwt both network mappers run on the io scheduler, and only the result hops
        // to mainThread.
        Observable n2 = getUserJwt().subscribeOn(Schedulers.io()).flatMap(new JwtEpisodeMapper<>(this, cydarioEntity, z2)).flatMap(new JsonEpisodeMapper<>(this, cydarioEntity, isFeatureEnabled)).observeOn(this.mainThread);
        Intrinsics.checkNotNullExpressionValue(n2, "getUserJwt()\n           \u2026   .observeOn(mainThread)");
        return n2;
    }
}
