/*
 * Shows feedback on the global notifications fragment for error types from the notification
 * settings view model. OFFLINE shows the network error snackbar for the fragment's context and
 * view. FAILED shows the notification error. Any other value, including null, shows nothing,
 * because both comparisons fail.
 */
package app.ui.listeners;

import app.deeplink.NotificationSettingsViewModel;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class NetworkStateObserver implements Observer {
    public final GlobalNotificationsFragment fragment;

    public NetworkStateObserver(GlobalNotificationsFragment globalNotificationsFragment) {
        this.fragment = globalNotificationsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        GlobalNotificationsFragment globalNotificationsFragment = this.fragment;
        NotificationSettingsViewModel.ErrorType errorType = (NotificationSettingsViewModel.ErrorType) obj;
        Objects.requireNonNull(globalNotificationsFragment);
        if (errorType == NotificationSettingsViewModel.ErrorType.OFFLINE) {
            app.util.AppHelpers.showNetworkErrorSnackbarForContext(globalNotificationsFragment.getContext(), globalNotificationsFragment.getView());
        } else if (errorType == NotificationSettingsViewModel.ErrorType.FAILED) {
            app.util.AppHelpers.showNotificationError(globalNotificationsFragment.getView());
        }
    }
}
