/*
 * Runs one tick of a ProgressTimer: while the timer is running it calls updateProgress on the
 * timer's episode, if there is one, and then schedules itself again on the timer's handler.
 */
package app.player.progress;

import com.cydario.playerapi.player.StitchedEpisode;

public class ProgressTicker implements Runnable {

    public final ProgressTimer timer;

    public ProgressTicker(ProgressTimer progressTimer) {
        this.timer = progressTimer;
    }

    @Override
    public void run() {
        if (timer.running) {
            StitchedEpisode episode = timer.episode;
            if (episode != null) {
                episode.updateProgress();
            }
            // Pending ticks are cleared first so that at most one stays queued when a tick
            // overlaps start().
            timer.handler.removeCallbacks(timer.tick);
            timer.handler.postDelayed(timer.tick, timer.delayMillis);
        }
    }
}
