/*
 * Observer that applies the result of a notification toggle to the fragment's channel and switch.
 * It stores the value on the channel and saves it through the user. If the value is false, it
 * turns the switch back off and shows an error.
 */
package app.ui.listeners;

import android.view.View;
import androidx.lifecycle.Observer;

public final class NotificationToggleObserver implements Observer {
    public final NotificationSettingsFragment fragment;

    public NotificationToggleObserver(NotificationSettingsFragment notificationSettingsFragment) {
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final void onChanged(Object o) {
        boolean booleanValue = (Boolean) o;
        this.fragment.channel.setNewEpisodeNotificationEnabled(booleanValue);
        // The updated channel is pushed to the user after the flag is set, so the saved copy
        // carries the new value.
        this.fragment.downloadService.user.updateSubscribedChannel(this.fragment.channel);
        this.fragment.progressBar.setVisibility(View.GONE);
        if (!booleanValue) {
            // The flag is raised before the switch is unchecked, so code reading it during that
            // programmatic change can tell it apart from a user tap.
            this.fragment.ignoreNextChange = true;
            this.fragment.notificationSwitch.setChecked(false);
            app.util.AppHelpers.showNotificationError(this.fragment.getView());
        }
    }
}
