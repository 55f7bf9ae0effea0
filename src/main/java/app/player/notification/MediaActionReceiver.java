/*
 * Turns broadcast media actions from the playback notification and media buttons into player
 * commands. Each call reads the current episode and entity from the notification manager's player.
 * It drops actions that follow the previous one too closely, then dispatches on the action string.
 */
package app.player.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.StitchedEpisode;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class MediaActionReceiver extends BroadcastReceiver {
    public final PlaybackNotificationManager notificationManager;

    public MediaActionReceiver(PlaybackNotificationManager playbackNotificationManager) {
        super();
        this.notificationManager = playbackNotificationManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String message = "onReceive, intent 0  " + intent.getAction();
        Object[] args = new Object[0];
        Timber.i(message, args);
        StitchedEpisode stitchedEpisode = this.notificationManager.getPlayerApi().state.episode;
        CydarioEntity entity = this.notificationManager.getPlayerApi().getCurrentEntity();
        long currentTimeMillis = System.currentTimeMillis();
        PlaybackNotificationManager playbackNotificationManager = this.notificationManager;
        // Ignore actions that arrive within 500 ms of the previous one
        boolean z = false;
        if (currentTimeMillis - playbackNotificationManager.currentEpisodeId < 500) {
            z = true;
        }
        // The field named currentEpisodeId holds the time of the last action, and it is refreshed
        // even for ignored actions, so a burst keeps extending the window. For example, with taps
        // at 0, 400 and 800 ms only the first runs, because each later tap falls within 500 ms of
        // the one before it.
        playbackNotificationManager.currentEpisodeId = System.currentTimeMillis();
        if (z) {
            return;
        }
        String action = intent.getAction();
        // A null action cannot match any command, so it is ignored, though it has still counted
        // toward the time window above.
        if (action == null) {
            return;
        }
        // Play and media-button-up toggle an existing episode. With no episode loaded they start
        // the current entity instead, and they do nothing if neither exists.
        if (action.equals("com.cydario.app.audio.ACTION_PLAY") || action.equals("cydario_action_media_button_up")) {
            if (stitchedEpisode != null) {
                stitchedEpisode.togglePlayPause();
            } else if (entity != null) {
                this.notificationManager.getPlayerApi().play(entity);
            }
        } else if (action.equals("com.cydario.app.audio.ACTION_HIDE")) {
            // Hide, previous and next act only on a loaded episode and are ignored without one.
            // Actions not listed here have no effect.
            if (stitchedEpisode != null) {
                stitchedEpisode.pause();
            }
        } else if (action.equals("com.cydario.app.audio.ACTION_PREV")) {
            if (stitchedEpisode != null) {
                stitchedEpisode.rewind();
            }
        } else if (action.equals("com.cydario.app.audio.ACTION_NEXT") && stitchedEpisode != null) {
            stitchedEpisode.skip();
        }
    }
}
