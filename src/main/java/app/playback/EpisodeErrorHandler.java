/*
 * RxJava error consumer used when an episode reload fails: whatever error arrives is ignored and
 * the episode is put into its error state.
 */
package app.playback;

import com.cydario.playerapi.player.StitchedEpisode;
import io.reactivex.functions.Consumer;

public final class EpisodeErrorHandler implements Consumer {
  public final StitchedEpisode episode;

  public EpisodeErrorHandler(StitchedEpisode episode) {
    this.episode = episode;
  }

  @Override
  public final void accept(Object t) {
    this.episode.error();
  }
}
