/*
 * Turns media session commands into actions on the current episode of the owner's PlaybackManager,
 * and does nothing when no episode is loaded. Releases of the headset hook and play/pause keys are
 * intercepted and re-sent as a local broadcast instead of going through the default media button
 * handling.
 */
package app.mediasession;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import app.model.Episode;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final MediaSessionHolder owner;

    public MediaSessionCallback(MediaSessionHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        if ("android.intent.action.MEDIA_BUTTON".equals(mediaButtonEvent.getAction())) {
            KeyEvent keyEvent = (KeyEvent) mediaButtonEvent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            // The intent must carry a KeyEvent extra. Key-down events of these keys, and all other
            // keys, fall through to the superclass.
            int keyCode = keyEvent.getKeyCode();
            // Headset hook or play/pause key released
            if ((keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                Intent intent = new Intent("cydario_action_media_button_up");
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(owner.context);
                // sendBroadcastSync runs every registered receiver before returning, so handling
                // is finished by the time true is returned.
                broadcastManager.sendBroadcastSync(intent);
                return true;
            }
        }
        return super.onMediaButtonEvent(mediaButtonEvent);
    }

    @Override
    public void onPause() {
        Episode player = owner.player.state.episode;
        if (player != null && player.isPlaying()) {
            // Reached only while playing, so toggling here always pauses.
            player.togglePlayPause();
        }
    }

    @Override
    public void onPlay() {
        Episode player = owner.player.state.episode;
        if (player != null && !player.isPlaying()) {
            player.play();
        }
    }

    @Override
    public void onSkipToNext() {
        Episode player = owner.player.state.episode;
        if (player != null) {
            // Moves forward by 15 in the units of getProgress with no upper clamp here, so 100
            // becomes 115.
            player.seek(player.getProgress() + ((double) 15));
        }
    }

    @Override
    public void onSkipToPrevious() {
        Episode player = owner.player.state.episode;
        if (player != null) {
            // Moves back by 15 with no lower clamp here, so progress 5 becomes a seek to -10.
            player.seek(player.getProgress() - ((double) 15));
        }
    }
}
