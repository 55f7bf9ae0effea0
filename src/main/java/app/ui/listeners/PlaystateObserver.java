/*
 * Mirrors each playstate emission onto the play button in the fragment's nested scroll content, so
 * the button's look follows the latest PlaystateType.
 */
package app.ui.listeners;

import com.cydario.app.fragments.CydarioViewFragment;
import com.cydario.playerapi.player.EpisodePlaystate;
import androidx.lifecycle.Observer;

public final class PlaystateObserver implements Observer {
    public final CydarioViewFragment fragment;

    public PlaystateObserver(CydarioViewFragment cydarioViewFragment) {
        this.fragment = cydarioViewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EpisodePlaystate.PlaystateType playstateType = (EpisodePlaystate.PlaystateType) obj;
        this.fragment.binding.nestedScrollContent.playButton.setState(playstateType);
    }
}
