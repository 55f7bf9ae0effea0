/*
 * Shared listener that copies the checked state of an auto-play switch into the PlayerSettings
 * singleton, both its in-memory flag and its store under key_play_queue_checked.
 */
package e2.a.e.queuecontrols;

import android.widget.CompoundButton;

import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;

public final class AutoPlayCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The listener holds no state of its own, so this single instance can serve any switch.
     */
    public static final AutoPlayCheckListener INSTANCE = new AutoPlayCheckListener();

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean it) {
        PlayerSettings settings = PlayerSettings.INSTANCE;
        settings.playQueueChecked = it;
        ((SharedPrefsStore)settings.store).putBoolean("key_play_queue_checked", it);
    }
}
