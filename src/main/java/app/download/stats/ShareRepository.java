/*
 * Requests a share link for an episode. It fetches the user JWT, flatMaps it through
 * ShareUrlMapper with this repository, the show id, the episode id and the optional value, and
 * delivers the ShareResponse on mainThread. getUserJwt already moves emissions onto the io
 * scheduler, so only the final result hops to mainThread.
 */
package app.download.stats;

import com.cydario.playerapi.repositories.models.share.ShareResponse;
import com.cydario.playerapi.repositories.network.PlayerNetworkService;

import app.user.session.ChannelFollowManager;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ShareUrlMapper;

public final class ShareRepository extends UserJwtRepository {
    public final Scheduler mainThread;
    /**
     * ShareUrlMapper receives this repository as a whole, so it can reach this field and
     * userManager through it.
     */
    public final PlayerNetworkService networkService;

    public ShareRepository(ChannelFollowManager channelFollowManager, PlayerNetworkService playerNetworkService, Scheduler rVar) {
        super(channelFollowManager);
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        Intrinsics.checkNotNullParameter(playerNetworkService, "networkService");
        Intrinsics.checkNotNullParameter(rVar, "mainThread");
        this.networkService = playerNetworkService;
        this.mainThread = rVar;
    }

    /**
     * The ids reach ShareUrlMapper as showId then cydarioId, the reverse of this method's order. d
     * is passed through unchecked and may be null.
     */
    public final Observable<ShareResponse> shareEpisode(String str, String str2, Double d) {
        Intrinsics.checkNotNullParameter(str, "cydarioId");
        Intrinsics.checkNotNullParameter(str2, "showId");
        Observable j = getUserJwt().flatMap(new ShareUrlMapper<>(1, this, str2, str, d)).observeOn(mainThread);
        Intrinsics.checkNotNullExpressionValue(j, "getUserJwt()\n           \u2026Thread)\n                }");
        return j;
    }
}
