/*
 * Forwards each DownloadEntityRecord from the stream it is subscribed to onto the queue view
 * model's one-shot removeResult. PlayQueueViewModel subscribes it to the playback state's
 * nowPlaying.
 */
package app.player.viewmodel;

import app.download.DownloadEntityRecord;
import io.reactivex.functions.Consumer;

public final class ShareResultConsumer<T> implements Consumer {
  public final PlayQueueViewModel viewModel;

  @Override
  public void accept(Object o) {
    DownloadEntityRecord id = (DownloadEntityRecord) o;
    PlayQueueViewModel viewModel = this.viewModel;
    viewModel.removeResult.setValue(id);
  }

  public ShareResultConsumer(PlayQueueViewModel viewModelPlayQueue) {
    viewModel = viewModelPlayQueue;
  }
}
