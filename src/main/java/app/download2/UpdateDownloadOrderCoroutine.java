/*
 * Coroutine body that moves one download item within the stored order. It loads all items, removes
 * the one at fromIndex, reinserts it at toIndex, renumbers every position from 0 and writes the
 * list back. After the write it clears DownloadCache.isUpdating. create copies the cache and both
 * indices into a new instance each time it starts.
 */
package app.download2;

import com.cydario.data.database.entities.DownloadItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(
   c = "com.cydario.playerapi.repositories.cache.DownloadCache$updateDownloadOrder$1",
   f = "DownloadCache.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UpdateDownloadOrderCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final DownloadCache downloadCache;
   public final int fromIndex;
   public final int toIndex;

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((UpdateDownloadOrderCoroutine)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      List allSync = this.downloadCache.downloadItemDao.getAllSync();
      ArrayList items = new ArrayList(allSync);
      DownloadItem item = (DownloadItem)items.remove(this.fromIndex);
      // toIndex counts positions after the removal. Both indices must lie in range, or an
      // IndexOutOfBoundsException ends the body before the write.
      items.add(this.toIndex, item);

      // Renumber all items after the move.
      int size = items.size();
      // Example: items A, B, C with fromIndex 0 and toIndex 2 become B, C, A with positions 0, 1
      // and 2.
      for (int itemIndex = 0; itemIndex < size; itemIndex++) {
         ((DownloadItem)items.get(itemIndex)).setPosition(itemIndex);
      }

      this.downloadCache.downloadItemDao.update(items);
      // Cleared only after update returns, so it stays set while the write runs.
      this.downloadCache.isUpdating = false;
      return Unit.INSTANCE;
   }

   public UpdateDownloadOrderCoroutine(DownloadCache downloadCache, int fromIndex, int toIndex, Continuation completion) {
      super(2, completion);
      this.downloadCache = downloadCache;
      this.fromIndex = fromIndex;
      this.toIndex = toIndex;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return (Continuation<Unit>)(Continuation)new UpdateDownloadOrderCoroutine(downloadCache, fromIndex, toIndex, completion);
   }
}
