/*
 * Turns any error into a null value on shareResponse, so an observer of that one-shot event has to
 * treat null as a failed share.
 */
package app.player.viewmodel;

public final class ShareErrorConsumer2<T> implements io.reactivex.functions.Consumer {
   public final PlayQueueViewModel viewModel;

   @Override
   public void accept(Object o) {
      this.viewModel.shareResponse.setValue(null);
   }

   public ShareErrorConsumer2(PlayQueueViewModel playQueueViewModel) {
      this.viewModel = playQueueViewModel;
   }
}
