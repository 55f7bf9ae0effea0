/*
 * Reacts to dynamic timeline markers by swapping the minimized player's image and title while the
 * current episode is showing an advertisement or a sponsor message.
 */
package app.player.notification;

import com.cydario.nativeapp.R;
import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerapi.player.timeline.IDynamicMarker;
import io.reactivex.functions.Consumer;

public final class MarkerConsumer<T> implements Consumer {
    public final PlayerViewModel viewModel;

    public MarkerConsumer(PlayerViewModel playerViewModel) {
        this.viewModel = playerViewModel;
    }

    @Override
    public void accept(Object obj) {
        IDynamicMarker iDynamicMarker = (IDynamicMarker) obj;
        StitchedEpisode stitchedEpisode = this.viewModel.currentEpisode;
        // Markers are dropped until an episode has loaded, and whenever neither an ad nor a
        // sponsor message is showing. PlaystateConsumer later puts the episode's own image and
        // name back.
        if (stitchedEpisode != null) {
            // If both flags are true, the ad branch wins and the title reads as an advertisement.
            if (stitchedEpisode.isShowingAd()) {
                this.viewModel.image.setValue(iDynamicMarker.getImage());
                PlayerViewModel playerViewModel = this.viewModel;
                playerViewModel.title.setValue(playerViewModel.app.getResources().getString(R.string.advertisement));
            } else if (stitchedEpisode.isShowingSponsor()) {
                this.viewModel.image.setValue(iDynamicMarker.getImage());
                PlayerViewModel playerViewModel = this.viewModel;
                playerViewModel.title.setValue(playerViewModel.app.getResources().getString(R.string.message_from_our_sponsor));
            }
        }
    }
}
