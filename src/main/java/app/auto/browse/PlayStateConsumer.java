/*
 * Mirrors episode play-state change events onto the media session. For each change it stores the
 * current episode's play state on the controller, converts the change to a state code and sets a
 * matching PlaybackStateCompat. The session is marked active when playing starts and inactive when
 * it stops. Events that arrive with no current episode are ignored, and codes that match no branch
 * leave the session unchanged.
 */
package app.auto.browse;

import android.support.v4.media.session.PlaybackStateCompat;

import app.download.EpisodePlaystateChange;

import com.cydario.playerapi.player.EpisodePlaystate;
import com.cydario.playerapi.player.StitchedEpisode;
import io.reactivex.functions.Consumer;

public final class PlayStateConsumer implements Consumer {
    public final MediaSessionCallback controller;

    public PlayStateConsumer(MediaSessionCallback controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object obj) {
        EpisodePlaystateChange change = (EpisodePlaystateChange)obj;
        // The episode is read from the app model when the event arrives, not taken from the event.
        StitchedEpisode episode = controller.appModel.state.episode;
        if (episode != null) {
            // controller.state is overwritten before previousState is read, so previousState is
            // the episode's current play state, not the value stored by the previous event.
            controller.state = episode.getPlayState();

            // The branches below compare newState with single constants, while previousState is
            // tested bit by bit further down.
            int newState = EpisodePlaystate.toState(change.change);
            int previousState = controller.state;

            // Unlike -5 and -33, -2 reports paused without calling setActive(false).
            if(newState == EpisodePlaystate.UNLOADED) {
                PlaybackStateCompat stateBuilder = controller.buildPlaybackState(PlaybackStateCompat.STATE_PAUSED);
                controller.mediaSession.setPlaybackState(stateBuilder);
            } else if(newState == EpisodePlaystate.PLAYING || newState == EpisodePlaystate.PLAYING_AD) {
                // Both playing codes mark the session active before it publishes STATE_PLAYING.
                controller.mediaSession.setActive(true);
                PlaybackStateCompat stateBuilder = controller.buildPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                controller.mediaSession.setPlaybackState(stateBuilder);
            } else if(newState == EpisodePlaystate.NOT_PLAYING || newState == EpisodePlaystate.NOT_PLAYING_AD) {
                // Both not-playing codes mark the session inactive and report paused, unlike
                // UNLOADED above.
                controller.mediaSession.setActive(false);
                PlaybackStateCompat stateBuilder = controller.buildPlaybackState(PlaybackStateCompat.STATE_PAUSED);
                controller.mediaSession.setPlaybackState(stateBuilder);
            } else if(newState == EpisodePlaystate.STALLED) {
                // Stalling reports buffering without changing the active flag.
                PlaybackStateCompat stateBuilder = controller.buildPlaybackState(PlaybackStateCompat.STATE_BUFFERING);
                controller.mediaSession.setPlaybackState(stateBuilder);
            } else if (newState == EpisodePlaystate.NOT_STALLED) {
                // Report playing when the previous state carried one of the playing flags
                if ((previousState & EpisodePlaystate.PLAYING) == EpisodePlaystate.PLAYING || (previousState & EpisodePlaystate.PLAYING_AD) == EpisodePlaystate.PLAYING_AD) {
                    // Because the test is bitwise, a state that combines PLAYING or PLAYING_AD
                    // with other flags still reports playing; a state with neither bit reports
                    // paused.
                    PlaybackStateCompat stateBuilder = controller.buildPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                    controller.mediaSession.setPlaybackState(stateBuilder);
                } else {
                    PlaybackStateCompat stateBuilder = controller.buildPlaybackState(PlaybackStateCompat.STATE_PAUSED);
                    controller.mediaSession.setPlaybackState(stateBuilder);
                }
            }
        }
    }
}
