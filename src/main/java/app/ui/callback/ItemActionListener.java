package app.ui.callback;

import android.view.View;

import collection.ContentItemBase;
import app.player.queue.EntityQueue;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Entity;
import com.cydario.playerapi.modules.Module;
import com.cydario.playerapi.repositories.error.DownloadError;

/**
 * Callbacks from list items. Click and options also receive the EntityQueue. Selection and options
 * accept any Entity, while the others take only CydarioEntity.
 */
public interface ItemActionListener {
   void onEntityClick(CydarioEntity entity, EntityQueue queue, View view);

   void openPlayer(CydarioEntity entity);

   void onDownloadError(CydarioEntity entity, DownloadError error);

   void onEntitySelected(Entity entity, View view);

   void onModuleSelected(ContentItemBase item);

   void onModuleChanged(Module<?> module);

   void onEntityPlayPauseClicked(CydarioEntity entity, View view);

   void onEntityOptionsClicked(Entity entity, View view, EntityQueue queue);
}
