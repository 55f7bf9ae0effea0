/*
 * Error consumer for the play pipeline built in PlaybackManager.playWithMetadata. It logs the
 * throwable, reports the failed entity on the now-playing emitter of the shared state hub when one
 * exists, and then clears the manager's requested episode id.
 */
package app.playback;

import com.cydario.data.database.entities.CydarioEntity;

import app.download.DownloadEntityRecord;
import app.download.EpisodeStateHub;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class PlaybackErrorHandler implements Consumer {
  public final PlaybackManager manager;
  public final CydarioEntity entity;

  public PlaybackErrorHandler(PlaybackManager manager, CydarioEntity entity) {
    this.manager = manager;
    this.entity = entity;
  }

  @Override
  public final void accept(Object obj) {
    PlaybackManager playbackManager = this.manager;
    CydarioEntity cydarioEntity = this.entity;
    Throwable e = (Throwable) obj;
    Timber.e(e, "Error: %s", new Object[] {e.getMessage()});
    EpisodeStateHub state = playbackManager.state;
    ObservableEmitter<DownloadEntityRecord> emitter = state.nowPlayingEmitter;
    // Without an emitter the report is skipped, but the id is still cleared below.
    if (emitter != null) {
      // Report the failed entity with status -1.
      emitter.onNext(new DownloadEntityRecord(-1, cydarioEntity));
    }
    // Clears the id set by playWithMetadata, just as PlaybackStarter does on success, so either
    // outcome ends the request.
    playbackManager.currentEpisodeId = null;
  }
}
