/*
 * Reacts to each entity reported as added by the playback state. An invalid entity marks the queue
 * view model as empty, and a valid one also publishes the entity's image.
 */
package app.player.viewmodel;

import com.cydario.data.database.entities.CydarioEntity;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class EntityValidityConsumer<T> implements Consumer {
   public final PlayQueueViewModel viewModel;

   @Override
   public void accept(Object o) {
      CydarioEntity it = (CydarioEntity) o;
      MutableLiveData<Boolean> emptyLiveData = this.viewModel.emptyLiveData;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      // Emptiness is set before the image, and setValue notifies observers at once. An invalid
      // entity leaves imageLiveData at its previous value.
      emptyLiveData.setValue(!it.isValid());
      if (it.isValid()) {
         this.viewModel.imageLiveData.setValue(it.getImage());
      }

   }

   public EntityValidityConsumer(PlayQueueViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
