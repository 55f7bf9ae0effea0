/*
 * Advances the queue when an episode is unloaded, ignoring unloads that have bit 256 of revision
 * set. If the sleep timer is set to end of episode, the countdown is stopped and the next entity
 * starts with its play flag false; otherwise the flag is true.
 */
package app.player.queue;

import com.cydario.playerapi.player.EpisodePlaystate;

import app.download.EpisodePlaystateChange;
import app.preferences.SleepTimerOption;
import app.storage.Countdown;
import io.reactivex.functions.Consumer;

public final class PlaystateConsumer implements Consumer<EpisodePlaystateChange> {
    public final QueueController controller;

    @Override
    public final void accept(EpisodePlaystateChange episodePlaystateChange) {
        QueueController queueController = this.controller;
        // revision is tested as a bit mask, so its other bits do not affect this check.
        if (episodePlaystateChange.change == EpisodePlaystate.PlaystateType.UNLOADED && !((episodePlaystateChange.revision & 256) == 256)) {
            boolean endEpisode;
            Countdown eventBus = queueController.playState.eventBus;
            if (eventBus.interval == SleepTimerOption.END_OF_EPISODE) {
                endEpisode = true;
            } else {
                endEpisode = false;
            }
            if (endEpisode) {
                eventBus.stop();
            }
            // true ^ endEpisode equals !endEpisode.
            queueController.startPlayback(true ^ endEpisode);
        }
    }

    public PlaystateConsumer(QueueController queueController) {
        this.controller = queueController;
    }
}
