package app.player.viewmodel;

import app.download.DownloadEntityRecord;

/**
 * Forwards each nowPlaying value to removeResult. Any value other than a DownloadEntityRecord
 * throws ClassCastException.
 */
public final class ShareResultConsumer<T> implements g2.b.w.c {
  public final PlayQueueViewModel viewModel;

  @Override
  public void accept(Object o) {
    DownloadEntityRecord id = (DownloadEntityRecord) o;
    PlayQueueViewModel viewModel = this.viewModel;
    viewModel.removeResult.m(id);
  }

  public ShareResultConsumer(PlayQueueViewModel viewModelPlayQueue) {
    viewModel = viewModelPlayQueue;
  }
}
