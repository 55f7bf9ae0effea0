/*
 * Coroutine body that logs an ad impression's ad id and max quartile, then sends the impression
 * through the repository's network service. The send carries the JWT, the entity's identifier and
 * the body, and its outcome is left to StatsRepository.executeCall. All inputs are read from the
 * AdImpressionJwtListener that launched it. create copies the captured listener and jwt into a
 * fresh instance, and invoke runs that copy's invokeSuspend once.
 */
package app.download.stats;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

@DebugMetadata(
   c = "com.cydario.playerapi.repositories.StatsRepository$sendAdImpression$1$1",
   f = "StatsRepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SendAdImpressionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final AdImpressionJwtListener listener;
   public final String jwt;

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((SendAdImpressionCoroutine)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the value passed in is a failure result. The body has no suspension points, so
      // it runs straight through in one resumption.
      ResultKt.throwOnFailure($result);
      String message = "sendAdImpression adId=" + this.listener.body.getAdId() + " maxQuartile=" + this.listener.body.getMaxQuartile();
      Object[] args = new Object[0];
      Timber.i(message, args);
      StatsRepository repository = this.listener.repository;
      // If executing the call throws, the request is stored for later delivery instead of failing
      // the coroutine.
      StatsRepository.executeCall(repository, repository.networkService.sendAdImpression(jwt, this.listener.entity.getIdentifiers().cydarioId, this.listener.body));
      return Unit.INSTANCE;
   }

   public SendAdImpressionCoroutine(AdImpressionJwtListener listener, String jwt, Continuation completion) {
      super(2, completion);
      this.listener = listener;
      this.jwt = jwt;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return (Continuation<Unit>)(Continuation)new SendAdImpressionCoroutine(listener, jwt, completion);
   }
}
