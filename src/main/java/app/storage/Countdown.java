package app.storage;

import android.os.Handler;
import android.os.Looper;

import app.mediasession.ListenerHub;
import app.model.Episode;
import app.preferences.SleepTimerOption;

/**
 * The sleep timer. The player screen stores the chosen option and, for a timed option, the end time
 * and posts the first tick; each tick pauses the current episode once the end time has passed, else
 * runs again a second later. The end-of-episode option is handled by the play queue when the episode
 * unloads.
 */
public class Countdown {
    public final ListenerHub hub;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tickRunnable = this::tick;
    public SleepTimerOption interval = SleepTimerOption.UNDEFINED;
    /**
     * The view id of the chosen option, 0 while the timer is off.
     */
    public int selectedItemId;
    public long endTimeMillis;

    public Countdown(ListenerHub hub) {
        this.hub = hub;
    }

    /**
     * The minutes an option runs; 0 for the options that run no countdown.
     */
    public static int intervalSeconds(SleepTimerOption option) {
        switch (option) {
            case FIVE_MINUTES:
                return 5;
            case FIFTEEN_MINUTES:
                return 15;
            case HALF_HOUR:
                return 30;
            case ONE_HOUR:
                return 60;
            default:
                return 0;
        }
    }

    public void tick() {
        if (System.currentTimeMillis() < endTimeMillis) {
            handler.postDelayed(tickRunnable, 1000L);
            return;
        }
        Episode episode = hub.player.state.episode;
        if (episode != null) {
            episode.pause();
        }
        stop();
    }

    /**
     * Cancels a pending tick and turns the timer off.
     */
    public void stop() {
        handler.removeCallbacks(tickRunnable);
        interval = SleepTimerOption.UNDEFINED;
        selectedItemId = 0;
        endTimeMillis = 0;
    }
}
