/*
 * Applies play state changes to an episode card's play/pause button when the change's id equals
 * the bound entity's id. When the change is to UNLOADED or NOT_PLAYING, the progress bar and
 * metadata line are re-read as well.
 */
package app.ui.categories;

import com.cydario.playerapi.player.EpisodePlaystate;

import app.download.EpisodePlaystateChange;
import io.reactivex.functions.Consumer;

public final class PlaystateConsumer implements Consumer<Object> {

    public final EpisodeView episodeView;

    public PlaystateConsumer(EpisodeView episodeView) {
        this.episodeView = episodeView;
    }

    @Override
    public final void accept(Object o) {
        EpisodeView episodeView = this.episodeView;
        EpisodePlaystateChange playStateChange = (EpisodePlaystateChange) o;
        if (episodeView.entity == null ||
                !playStateChange.identifiers.id.equals(episodeView.entity.getIdentifiers().id)) {
            return;
        }
        EpisodePlaystate.PlaystateType playstate = playStateChange.change;
        // playPauseButton is not null-checked here; this consumer is subscribed only when the
        // layout contains that button.
        episodeView.playPauseButton.setState(playstate);
        if (playstate == EpisodePlaystate.PlaystateType.UNLOADED || playstate == EpisodePlaystate.PlaystateType.NOT_PLAYING) {
            episodeView.updateProgress();
        }
    }
}
