/*
 * Applies each successfully loaded episode to a PlayerViewModel. It stores the episode as the
 * current one, which the marker, progress and playstate handlers later read. It then derives a
 * play state from the episode's flags and refreshes progress and remaining time.
 */
package app.player.notification;

import com.cydario.playerapi.player.EpisodePlaystate;
import com.cydario.playerapi.player.StitchedEpisode;
import io.reactivex.functions.Consumer;

public final class EpisodeUpdateConsumer<T> implements Consumer {
    public final PlayerViewModel viewModel;

    public EpisodeUpdateConsumer(PlayerViewModel playerViewModel) {
        this.viewModel = playerViewModel;
    }

    @Override
    public void accept(Object obj) {
        StitchedEpisode stitchedEpisode = (StitchedEpisode) obj;
        this.viewModel.currentEpisode = stitchedEpisode;
        // Stalled is checked first, so a stalled episode that also reports playing shows STALLED.
        // The last branch is reached exactly when the episode is not playing.
        if (stitchedEpisode.isStalled()) {
            this.viewModel.getPlaystate().setValue(EpisodePlaystate.PlaystateType.STALLED);
        } else if (stitchedEpisode.isPlaying()) {
            this.viewModel.getPlaystate().setValue(EpisodePlaystate.PlaystateType.PLAYING);
        } else if (!stitchedEpisode.isPlaying()) {
            this.viewModel.getPlaystate().setValue(EpisodePlaystate.PlaystateType.NOT_PLAYING);
        }
        PlayerViewModel.updateProgress(this.viewModel, stitchedEpisode.getCurrentProgress(), stitchedEpisode.getCurrentDuration());
    }
}
