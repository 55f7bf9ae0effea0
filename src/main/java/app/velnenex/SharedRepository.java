/*
 * Repository for user account actions: following and unfollowing channels, registering a push
 * token and updating preferences. Every action first gets the user JWT and flatMaps it into a
 * request. The whole chain is subscribed on the IO scheduler, and results are delivered on the
 * main-thread scheduler taken from the DI component.
 */
package app.velnenex;

import android.app.Application;

import com.cydario.app.repositories.models.EmptyResponse;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class SharedRepository extends BaseRepository {
    public SharedRepository(Application application) {
        super(application);
        // The null check runs after super, which has already cast and used the application, so a
        // null application fails inside super.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final Observable<EmptyResponse> followChannels(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "channelIds");
        // The mapper's first argument picks its request. Follow, unfollow and push-token
        // registration each pass a different value along with their own body.
        Observable n = getUserJwt().flatMap(new unnamed.JwtBodyMapper<>(0, this, list)).subscribeOn(Schedulers.io()).observeOn(this.mainThread);
        // The text only labels the expression in a failure message; it does not affect the stream.
        Intrinsics.checkNotNullExpressionValue(n, "userJwt\n                \u2026   .observeOn(mainThread)");
        return n;
    }

    public final Observable<EmptyResponse> registerPushToken(String str) {
        Intrinsics.checkNotNullParameter(str, "pushToken");
        Observable n = getUserJwt().flatMap(new unnamed.JwtBodyMapper<>(2, this, str)).subscribeOn(Schedulers.io()).observeOn(this.mainThread);
        Intrinsics.checkNotNullExpressionValue(n, "userJwt\n                \u2026   .observeOn(mainThread)");
        return n;
    }

    public final Observable<EmptyResponse> unfollowChannels(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "channelIds");
        Observable n = getUserJwt().flatMap(new unnamed.JwtBodyMapper<>(1, this, list)).subscribeOn(Schedulers.io()).observeOn(this.mainThread);
        Intrinsics.checkNotNullExpressionValue(n, "userJwt\n                \u2026   .observeOn(mainThread)");
        return n;
    }

    public final Observable<EmptyResponse> updatePreferences() {
        // No body is sent; the mapper gets only its selector and this repository.
        Observable n = getUserJwt().flatMap(new unnamed.JwtAccountActionMapper<>(0, this)).subscribeOn(Schedulers.io()).observeOn(this.mainThread);
        Intrinsics.checkNotNullExpressionValue(n, "userJwt\n                \u2026   .observeOn(mainThread)");
        return n;
    }
}
