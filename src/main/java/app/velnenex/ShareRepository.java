package app.velnenex;

import com.cydario.app.base.CydarioApplication;
import com.cydario.playerapi.repositories.models.share.ShareResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ShareUrlMapper;

public final class ShareRepository extends BaseRepository {

    public ShareRepository(CydarioApplication application) {
        super(application);
    }

    /**
     * cydarioId and showId must be non-null. The request waits for the user JWT, runs on io and
     * emits on mainThread.
     */
    public final Observable<ShareResponse> share(String cydarioId, String showId, Double progress) {
        Intrinsics.checkNotNullParameter(cydarioId, "cydarioId");
        Intrinsics.checkNotNullParameter(showId, "showId");
        Observable<ShareResponse> observeOn = getUserJwt().flatMap((io.reactivex.functions.Function) new ShareUrlMapper<>(0, this, showId, cydarioId, progress)).subscribeOn(Schedulers.io()).observeOn(mainThread);
        Intrinsics.checkNotNullExpressionValue(observeOn, "userJwt\n                …   .observeOn(mainThread)");
        return observeOn;
    }


    /**
     * The share link of an episode collection. shareData is the collection's body as Base64 JSON,
     * which the backend takes in place of a collection id.
     */
    public final Observable<String> getJwt(String jwt, String shareData) {
        return apiService.getEpisodeCollectionShareUrl(jwt, shareData).map(ShareResponse::getUrl);
    }

    /**
     * As getJwt, for a collection of shows, after the user's JWT is fetched. The link arrives on
     * mainThread.
     */
    public final Observable<String> getShowCollectionShareUrl(String shareData) {
        return getUserJwt().flatMap(jwt -> apiService.getShowCollectionShareUrl(jwt, shareData)).map(ShareResponse::getUrl).subscribeOn(Schedulers.io()).observeOn(mainThread);
    }
}
