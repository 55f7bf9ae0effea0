/*
 * Forwards each share response to the queue view model's shareResponse, a one-shot LiveData, so
 * only the first observer to claim it receives it, and only once.
 */
package app.player.viewmodel;

import com.cydario.playerapi.repositories.models.share.ShareResponse;
import io.reactivex.functions.Consumer;

public final class ShareResponseConsumer2<T> implements Consumer {
  public final PlayQueueViewModel viewModel;

  @Override
  public void accept(Object o) {
    ShareResponse response = (ShareResponse) o;
    PlayQueueViewModel viewModel = this.viewModel;
    // setValue needs the main thread, so the source stream must deliver there.
    viewModel.shareResponse.setValue(response);
  }

  public ShareResponseConsumer2(PlayQueueViewModel viewModelPlayQueue) {
    viewModel = viewModelPlayQueue;
  }
}
