package app.player.view;

import com.cydario.playerapi.player.EpisodePlaystate;
import com.cydario.playerphone2.views.PlayerControlsView;

import d2.p.u;

public final class PlaystateObserver<T> implements u {
    public final PlayerControlsView view;

    @Override
    public void d(Object o) {
        // o must be a PlaystateType. The play button mirrors each state as it arrives.
        EpisodePlaystate.PlaystateType state = (EpisodePlaystate.PlaystateType) o;
        view.viewBindings.playButton.setState(state);
    }

    public PlaystateObserver(PlayerControlsView view) {
        this.view = view;
    }
}
