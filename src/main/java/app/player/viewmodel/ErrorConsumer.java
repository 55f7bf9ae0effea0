package app.player.viewmodel;

/**
 * Any load error posts false, the counterpart of EpisodeLoadedConsumer's true.
 */
public final class ErrorConsumer<T> implements g2.b.w.c {
   public final PlayQueueViewModel viewModel;

   @Override
   public void accept(Object o) {
      this.viewModel.loadedLiveData.m(Boolean.FALSE);
   }

   public ErrorConsumer(PlayQueueViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
