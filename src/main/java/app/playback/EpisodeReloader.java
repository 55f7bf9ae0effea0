/*
 * RxJava consumer that hands a freshly fetched episode to the existing episode's reloadEpisode,
 * together with a keepPosition flag.
 */
package app.playback;

import com.cydario.playerapi.player.StitchedEpisode;
import io.reactivex.functions.Consumer;

public final class EpisodeReloader implements Consumer {
  public final StitchedEpisode episode;
  public final boolean keepPosition;

  public EpisodeReloader(StitchedEpisode episode, boolean keepPosition) {
    this.episode = episode;
    this.keepPosition = keepPosition;
  }

  @Override
  public final void accept(Object t) {
    StitchedEpisode episode = this.episode;
    boolean keepPosition = this.keepPosition;
    // keepPosition comes from PlaybackManager.reloadEpisode, which reads whether the episode was
    // playing before resetting it.
    episode.reloadEpisode((StitchedEpisode) t, keepPosition);
  }
}
