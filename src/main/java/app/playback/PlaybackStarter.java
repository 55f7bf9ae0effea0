/*
 * Success consumer of the play pipeline. It receives the fetched stitched episode, optionally
 * re-emits its entity on the shared hub, initializes it with the user and the hub, loads it,
 * applies the stored playback rate, and clears the manager's requested episode id.
 */
package app.playback;

import com.cydario.playerapi.player.StitchedEpisode;

import app.cast.audio.PlayerSettings;
import io.reactivex.functions.Consumer;

public final class PlaybackStarter implements Consumer {
  public final PlaybackManager manager;
  public final boolean trackPlay;
  public final boolean autoLoad;

  public PlaybackStarter(PlaybackManager manager, boolean trackPlayback, boolean autoLoad) {
    this.manager = manager;
    this.trackPlay = trackPlayback;
    this.autoLoad = autoLoad;
  }

  @Override
  public final void accept(Object obj) {
    PlaybackManager playbackManager = this.manager;
    boolean trackPlay = this.trackPlay;
    boolean autoLoad = this.autoLoad;
    StitchedEpisode stitchedEpisode = (StitchedEpisode) obj;
    // PlaybackManager passes the deep-link flag here, so only deep-link plays re-emit the fetched
    // entity.
    if (trackPlay) {
      playbackManager.state.emitEntity(stitchedEpisode.getEntity());
    }
    // init runs before load, handing the episode the user and the shared state hub.
    stitchedEpisode.init(playbackManager.user, playbackManager.state);
    stitchedEpisode.load(autoLoad);
    stitchedEpisode.setPlaybackSpeed(PlayerSettings.INSTANCE.getPlaybackRate());
    playbackManager.currentEpisodeId = null;
  }
}
