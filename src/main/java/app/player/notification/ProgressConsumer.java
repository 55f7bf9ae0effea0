/*
 * Turns each progress event from the player into the view model's progress ratio and remaining
 * time, using the current episode's duration. Events that arrive before an episode has loaded are
 * dropped.
 */
package app.player.notification;

import com.cydario.playerapi.player.StitchedEpisode;

import app.download.EpisodeProgress;
import io.reactivex.functions.Consumer;

public final class ProgressConsumer<T> implements Consumer {
    public final PlayerViewModel viewModel;

    public ProgressConsumer(PlayerViewModel playerViewModel) {
        this.viewModel = playerViewModel;
    }

    @Override
    public void accept(Object obj) {
        EpisodeProgress episodeProgress = (EpisodeProgress) obj;
        PlayerViewModel playerViewModel = this.viewModel;
        StitchedEpisode stitchedEpisode = playerViewModel.currentEpisode;
        if (stitchedEpisode != null) {
            PlayerViewModel.updateProgress(playerViewModel, episodeProgress.progress, stitchedEpisode.getCurrentDuration());
        }
    }
}
