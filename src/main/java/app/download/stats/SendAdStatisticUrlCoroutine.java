/*
 * Coroutine body launched by StatsRepository.sendAdStatisticUrl. It builds a request for the given
 * URL through the network service's sendPlainUrl and passes the call to executeCall. executeCall
 * queues it as a stats request if executing it throws. create copies the repository and URL into a
 * new instance each time the coroutine starts.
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

@DebugMetadata(
   c = "com.cydario.playerapi.repositories.StatsRepository$sendAdStatisticUrl$1",
   f = "StatsRepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SendAdStatisticUrlCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final StatsRepository repository;
   public final String url;

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((SendAdStatisticUrlCoroutine)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // The body has no suspension points, so after this check it runs to completion in a single
      // resumption.
      ResultKt.throwOnFailure($result);
      StatsRepository repository = this.repository;
      // The URL is sent as given. executeCall catches exceptions thrown while executing the call,
      // so the coroutine itself finishes normally in that case.
      StatsRepository.executeCall(repository, repository.networkService.sendPlainUrl(this.url));
      return Unit.INSTANCE;
   }

   public SendAdStatisticUrlCoroutine(StatsRepository repository, String url, Continuation completion) {
      super(2, completion);
      this.repository = repository;
      this.url = url;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return (Continuation<Unit>)(Continuation)new SendAdStatisticUrlCoroutine(repository, url, completion);
   }
}
