/*
 * Watches playstate changes for the queue screen. On ERROR it emits on removeResult a
 * DownloadEntityRecord built from -1 and the manager's current entity. Every other playstate is
 * ignored.
 */
package app.player.viewmodel;

import app.playback.PlaybackManager;
import app.download.DownloadEntityRecord;
import app.download.EpisodePlaystateChange;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.EpisodePlaystate;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

/** Emits a remove event when the playstate goes to error state */
public final class PlaystateErrorConsumer<T> implements Consumer {
  public final PlayQueueViewModel viewModel;

  @Override
  public void accept(Object o) {
    EpisodePlaystateChange playstateChange = (EpisodePlaystateChange) o;
    if (playstateChange.change == EpisodePlaystate.PlaystateType.ERROR) {
      PlayQueueViewModel viewModel = this.viewModel;
      SingleEventLiveData<DownloadEntityRecord> removeResult = viewModel.removeResult;
      PlaybackManager playerApi = viewModel.playerApi;
      // Stays null when no entity is current, so observers of removeResult then receive null
      // rather than a record.
      DownloadEntityRecord value = null;
      // A null manager throws UninitializedPropertyAccessException before the entity is read.
      if (playerApi == null) {
        Intrinsics.throwUninitializedPropertyAccessException("playerApi");
        throw null;
      }
      CydarioEntity entity = playerApi.getCurrentEntity();
      if (entity != null) {
        Intrinsics.checkNotNullExpressionValue(entity, "cydarioEntity");
        value = new DownloadEntityRecord(-1, entity);
      }
      removeResult.setValue(value);
    }
  }

  public PlaystateErrorConsumer(PlayQueueViewModel viewModelPlayQueue) {
    viewModel = viewModelPlayQueue;
  }
}
