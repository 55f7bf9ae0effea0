/*
 * Handles the result of a new-episode notification toggle. It sets the channel's notification flag
 * to the negation of the result, saves the channel through the user object and hides the progress
 * bar. On failure, it also turns the switch back on and shows a notification error.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import android.view.View;

public final class NotificationToggleObserver2 implements Observer {
    public final NotificationSettingsFragment target;

    public NotificationToggleObserver2(NotificationSettingsFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        NotificationSettingsFragment this_ = this.target;
        boolean success = (Boolean) o;


        this_.channel.setNewEpisodeNotificationEnabled(!success);
        this_.downloadService.user.updateSubscribedChannel(this_.channel);
        this_.progressBar.setVisibility(View.GONE);

        if (!success) {
            // The flag is set before setChecked, so it is already in place when the switch reports
            // this programmatic change.
            this_.ignoreNextChange = true;
            this_.notificationSwitch.setChecked(true);
            app.util.AppHelpers.showNotificationError(this_.getView());
        }
    }
}
