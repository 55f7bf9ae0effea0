/*
 * Keeps an in-memory list of downloaded entities alongside a database table of download items, and
 * reads or removes episode files on disk. insertEpisodeAt updates the list on the caller's thread
 * and then writes the table, either through an InsertEpisodeAtCoroutine launched in this scope or
 * through a direct status update. The scope's context is one Job created in the constructor.
 * isUpdating is cleared by UpdateDownloadOrderCoroutine once a reorder is written.
 */
package app.download2;

import com.cydario.data.database.dao.DownloadItemDao;
import com.cydario.data.database.entities.CydarioEntity;

import app.identifiers.Identifiers;
import app.player.api.Request;
import app.service.ServiceLocator;
import app.cast.audio.JsonObjectWrapper;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.io.File;
import java.util.ArrayList;

public final class DownloadCache implements CoroutineScope {
   public final DownloadItemDao downloadItemDao;
   public final Job coroutineContext;
   /**
    * New entities go to the front, and membership checks use the entities' equals.
    */
   public ArrayList<CydarioEntity> entities;
   public boolean isUpdating;

   /**
    * Returns null when the file is missing or its text cannot be parsed. With wholeFile false it
    * also returns null when there is no "entity" member; with wholeFile true the whole text is
    * parsed as the entity.
    */
   public final CydarioEntity readEpisode(File file, boolean wholeFile) {
      CydarioEntity entity = null;
      if (file.exists()) {
         try {
            String epInfo = FilesKt.readText(file, Charsets.UTF_8);
            if (wholeFile) {
               entity = ServiceLocator.parseJson(CydarioEntity.class, epInfo);
            } else {
               JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper(epInfo);
               Request request = jsonObjectWrapper.getObject("entity");
               if (request != null) {
                  entity = ServiceLocator.parseJson(CydarioEntity.class, request.toString());
               }
            }
         } catch (Exception e) {
            entity = null;
         }
      }

      return entity;
   }

   public final void insertEpisodeAt(CydarioEntity entity, int position, boolean autoDownload) {
      Intrinsics.checkNotNullParameter(entity, "entity");
      if (!this.entities.contains(entity)) {
         // A new entity is placed first whatever position says, and the coroutine gets index 0, so
         // the table also puts its item first.
         this.entities.add(0, entity);
         BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertEpisodeAtCoroutine(this, entity, position, autoDownload, 0, null));
      } else {
         int index = this.entities.indexOf(entity);
         if (index != -1) {
            // Replacing at the same index swaps in the passed object while keeping the list order.
            this.entities.remove(index);
            this.entities.add(index, entity);
         }

         Identifiers identifiers = entity.getIdentifiers();
         DownloadItemDao downloadItemDao = this.downloadItemDao;
         Intrinsics.checkNotNullExpressionValue(identifiers, "identifiers");
         String cydarioId = identifiers.cydarioId;
         Intrinsics.checkNotNullExpressionValue(cydarioId, "identifiers.cydarioId");
         String showId = identifiers.showId;
         Intrinsics.checkNotNullExpressionValue(showId, "identifiers.showId");
         // For an entity already present, the row found by its identifiers gets the position
         // directly, without a coroutine.
         downloadItemDao.updateStatus(cydarioId, showId, position);
      }

   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.coroutineContext;
   }

   public final void deleteParentDirectory(File file) {
      try {
         File folder = file.getParentFile();
         if (folder != null && folder.exists() && folder.isDirectory()) {
            String[] fileNames = folder.list();
            Intrinsics.checkNotNullExpressionValue(fileNames, "parentFile.list()");
            for (String fileName : fileNames) {
               // Only direct children are deleted. File.delete fails on a non-empty subdirectory,
               // and then the folder's own delete fails too.
               new File(folder, fileName).delete();
            }
            folder.delete();
         }
      } catch (Exception e) {
      }

   }

   public DownloadCache(DownloadItemDao downloadItemDao) {
      Intrinsics.checkNotNullParameter(downloadItemDao, "downloadItemDao");
      this.downloadItemDao = downloadItemDao;
      this.coroutineContext = JobKt.Job(null);
      this.entities = new ArrayList<>();
   }
}
