/*
 * Gets the signed-in user's JWT as a suspending call over a callback API. It also starts
 * coroutines that mark an episode as played or unplayed. The marking methods return at once; the
 * work runs in GlobalScope and is not tied to any caller's lifecycle.
 */
package app.velnenex;

import app.user.session.ChannelFollowManager;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.data.database.entities.CydarioEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EpisodeCacheRepository {
    public final AppApiNetworkService networkService;

    public final ChannelFollowManager userManager;

    public EpisodeCacheRepository(ChannelFollowManager channelFollowManager, AppApiNetworkService appApiNetworkService) {
        Intrinsics.checkNotNullParameter(channelFollowManager, "userManager");
        Intrinsics.checkNotNullParameter(appApiNetworkService, "networkService");
        this.userManager = channelFollowManager;
        this.networkService = appApiNetworkService;
    }

    /**
     * Creates a cancellable continuation over the caller's intercepted continuation and passes it
     * to getJWT through JwtCallback, which resumes it with the token. The method returns
     * COROUTINE_SUSPENDED while the callback is still pending, or returns the value directly if
     * the callback has already resumed.
     */
    public final Object fetchUserJwt(kotlin.coroutines.Continuation<? super String> continuation) {
        kotlinx.coroutines.CancellableContinuationImpl cancellableContinuation = new kotlinx.coroutines.CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        // This links the continuation to the caller's job, so cancelling the caller also ends the
        // wait.
        cancellableContinuation.initCancellability();
        this.userManager.user.getJWT(new unnamed.JwtCallback(1, cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        // The branch only null-checks the frame; the result is returned either way.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        return result;
    }

    public final void cacheEpisode(CydarioEntity cydarioEntity) {
        Intrinsics.checkNotNullParameter(cydarioEntity, "entity");
        // CoroutineStart.DEFAULT schedules the coroutine at once. Because the scope is global, the
        // caller has no handle to cancel it or to see its failures.
        BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkEpisodeAsPlayedCoroutine(this, cydarioEntity));
    }

    public final void removeEpisode(CydarioEntity cydarioEntity) {
        Intrinsics.checkNotNullParameter(cydarioEntity, "entity");
        // Follows the same pattern as cacheEpisode, with a coroutine that marks the episode as
        // unplayed.
        BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkEpisodeAsUnplayedCoroutine(this, cydarioEntity));
    }
}
