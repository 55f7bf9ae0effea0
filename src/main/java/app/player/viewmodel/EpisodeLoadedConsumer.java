/*
 * Marks an episode load as finished by emitting true on the queue view model's one-shot
 * loadedLiveData. The value sent is true whatever episode arrives.
 */
package app.player.viewmodel;

import com.cydario.playerapi.player.StitchedEpisode;
import io.reactivex.functions.Consumer;

public final class EpisodeLoadedConsumer<T> implements Consumer {
   public final PlayQueueViewModel viewModel;

   @Override
   public void accept(Object o) {
      StitchedEpisode status = (StitchedEpisode) o;
      this.viewModel.loadedLiveData.setValue(Boolean.TRUE);
   }

   public EpisodeLoadedConsumer(PlayQueueViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
