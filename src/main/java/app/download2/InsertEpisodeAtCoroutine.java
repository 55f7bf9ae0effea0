/*
 * Coroutine body that adds a download item for an episode to the download table. It builds the
 * episode's JSON path from the show and entity identifiers, creates the item with the current
 * time, and inserts it into a copy of all stored items at index. It then renumbers positions and
 * writes the whole list back. DownloadCache.insertEpisodeAt launches it with index 0, and create
 * copies the captured fields into a new instance for each start.
 */
package app.download2;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.DownloadItem;

import app.identifiers.Identifiers;
import app.service.ServiceLocator;
import app.util.AppHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(
   c = "com.cydario.playerapi.repositories.cache.DownloadCache$insertEpisodeAt$1",
   f = "DownloadCache.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InsertEpisodeAtCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final DownloadCache downloadCache;
   public final CydarioEntity entity;
   public final int position;
   public final boolean autoDownload;
   // List index where the new item goes, separate from position. Renumbering replaces the position
   // the item was built with.
   public final int index;

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      Identifiers identifiers = this.entity.getIdentifiers();
      Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
      String showFolder = AppHelpers.toFolderName(identifiers.showId);
      identifiers = this.entity.getIdentifiers();
      Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
      String episodeFolder = showFolder + "/" + AppHelpers.toFolderName(identifiers.cydarioId);
      // Example: if getDownloadFolderPath gives "/base" and toFolderName gives "s" for the show id and "e" for the episode id,
      // the path is "/base/s/e/episode.json".
      String episodePath = AppHelpers.getDownloadFolderPath() + "/" + episodeFolder + "/episode.json";
      identifiers = this.entity.getIdentifiers();
      Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
      String cydarioId = identifiers.cydarioId;
      Intrinsics.checkNotNullExpressionValue(cydarioId, "entity.identifiers.cydarioId");
      identifiers = this.entity.getIdentifiers();
      Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
      String showId = identifiers.showId;
      Intrinsics.checkNotNullExpressionValue(showId, "entity.identifiers.showId");
      int position = this.position;
      boolean autoDownload = this.autoDownload;
      Intrinsics.checkNotNullExpressionValue(ServiceLocator.getSettings(), "Services.getCore()");
      long currentTimeMillis = System.currentTimeMillis();
      DownloadItem item = new DownloadItem(cydarioId, showId, position, episodePath, autoDownload, currentTimeMillis);
      // Reads all stored items in one blocking call. Copying them into an ArrayList lets the new
      // item be inserted at index.
      List allSync = this.downloadCache.downloadItemDao.getAllSync();
      ArrayList items = new ArrayList(allSync);
      // index must be between 0 and the item count, or add throws IndexOutOfBoundsException and
      // nothing is written.
      items.add(this.index, item);

      // Renumber all items after the insertion.
      int size = items.size();
      // Example: two stored items plus a new item at index 0 give the new item position 0 and the
      // others 1 and 2, whatever position was passed.
      for (int itemIndex = 0; itemIndex < size; itemIndex++) {
         ((DownloadItem)items.get(itemIndex)).setPosition(itemIndex);
      }

      // The whole renumbered list is written, so existing rows get their shifted positions as well
      // as the new row.
      this.downloadCache.downloadItemDao.insert(items);
      return Unit.INSTANCE;
   }

   public InsertEpisodeAtCoroutine(DownloadCache downloadCache, CydarioEntity entity, int position, boolean autoDownload, int index, Continuation completion) {
      super(2, completion);
      this.downloadCache = downloadCache;
      this.entity = entity;
      this.position = position;
      this.autoDownload = autoDownload;
      this.index = index;
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((InsertEpisodeAtCoroutine)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return (Continuation<Unit>)(Continuation)new InsertEpisodeAtCoroutine(downloadCache, entity, position, autoDownload, index, completion);
   }
}
