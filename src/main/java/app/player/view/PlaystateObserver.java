/*
 * Passes each emitted play state, which must be an EpisodePlaystate.PlaystateType, to the play
 * button in the view's bindings so the button follows the current state.
 */
package app.player.view;

import com.cydario.playerapi.player.EpisodePlaystate;
import com.cydario.playerphone2.views.PlayerControlsView;

import androidx.lifecycle.Observer;

public final class PlaystateObserver<T> implements Observer {
    public final PlayerControlsView view;

    @Override
    public void onChanged(Object o) {
        EpisodePlaystate.PlaystateType state = (EpisodePlaystate.PlaystateType) o;
        view.viewBindings.playButton.setState(state);
    }

    public PlaystateObserver(PlayerControlsView view) {
        this.view = view;
    }
}
