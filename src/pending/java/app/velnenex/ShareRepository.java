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
        Observable<ShareResponse> observeOn = getUserJwt().flatMap((io.reactivex.functions.Function) new ShareUrlMapper<>(0, this, showId, cydarioId, null)).subscribeOn(Schedulers.io()).observeOn(mainThread);
        Intrinsics.checkNotNullExpressionValue(observeOn, "userJwt\n                …   .observeOn(mainThread)");
        return observeOn;
    }

}
