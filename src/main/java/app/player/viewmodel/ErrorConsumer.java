/*
 * Handles an error from the episode-loading stream by emitting false on loadedLiveData, so
 * observers see the load as failed.
 */
package app.player.viewmodel;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
   public final PlayQueueViewModel viewModel;

   @Override
   public void accept(Object o) {
      this.viewModel.loadedLiveData.setValue(Boolean.FALSE);
   }

   public ErrorConsumer(PlayQueueViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
