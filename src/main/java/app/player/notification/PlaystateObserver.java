/*
 * Observer that MinimizedPlayerView registers on the view model's play state. Each change,
 * including the current value delivered when the observer becomes active, is passed to the bar's
 * play button.
 */
package app.player.notification;

import com.cydario.playerapi.player.EpisodePlaystate;

import androidx.lifecycle.Observer;

public final class PlaystateObserver<T> implements Observer {
    public final MinimizedPlayerView view;

    public PlaystateObserver(MinimizedPlayerView minimizedPlayerView) {
        this.view = minimizedPlayerView;
    }

    @Override
    public void onChanged(Object obj) {
        EpisodePlaystate.PlaystateType playstate = (EpisodePlaystate.PlaystateType) obj;
        view.bindings.playButton.setState(playstate);
    }
}
