/*
 * Applies each play-state change from the player's playstate stream to a PlayerViewModel. The new
 * state is published first, so the play button updates before any title or image change.
 */
package app.player.notification;

import com.cydario.playerapi.player.EpisodePlaystate;
import com.cydario.playerapi.player.StitchedEpisode;

import app.download.EpisodePlaystateChange;

import java.util.Objects;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.MutableLiveData;

public final class PlaystateConsumer<T> implements Consumer {
    public final PlayerViewModel viewModel;

    public PlaystateConsumer(PlayerViewModel playerViewModel) {
        this.viewModel = playerViewModel;
    }

    @Override
    public void accept(Object obj) {
        EpisodePlaystateChange episodePlaystateChange = (EpisodePlaystateChange) obj;
        this.viewModel.getPlaystate().setValue(episodePlaystateChange.change);
        PlayerViewModel playerViewModel = this.viewModel;
        EpisodePlaystate.PlaystateType playstate = episodePlaystateChange.change;
        Objects.requireNonNull(playerViewModel);
        // Outside ads and sponsor messages, show the episode's own image and name again
        if (playstate == EpisodePlaystate.PlaystateType.NOT_SHOWING_AD || playstate == EpisodePlaystate.PlaystateType.NOT_SHOWING_SPONSOR
                || playstate == EpisodePlaystate.PlaystateType.UNLOADED) {
            MutableLiveData<String> image = playerViewModel.image;
            // These values come from currentEpisode, which EpisodeUpdateConsumer set, so they undo
            // what MarkerConsumer wrote during an ad or sponsor message. With no episode loaded,
            // both image and title become null.
            StitchedEpisode stitchedEpisode = playerViewModel.currentEpisode;
            image.setValue(stitchedEpisode != null ? stitchedEpisode.getImage() : null);
            MutableLiveData<String> title = playerViewModel.title;
            StitchedEpisode stitchedEpisode2 = playerViewModel.currentEpisode;
            title.setValue(stitchedEpisode2 != null ? stitchedEpisode2.getName() : null);
        }
    }
}
