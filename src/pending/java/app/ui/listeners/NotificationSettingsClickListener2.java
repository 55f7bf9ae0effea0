/*
 * Sends the user to the right place to enable notifications. If system notifications are blocked
 * for the app, it opens the app's system notification settings. Otherwise it opens
 * GlobalNotificationsActivity, but only when new-episode pushes are off for this device. Both
 * launches go through the host activity with request code 100.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.cydario.app.GlobalNotificationsActivity;

import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import androidx.core.app.NotificationManagerCompat;

public final class NotificationSettingsClickListener2 implements View.OnClickListener {
    public final NotificationsFragment host;

    public NotificationSettingsClickListener2(NotificationsFragment notificationsFragment) {
        this.host = notificationsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContentFragment contentFragment = this.host;
        boolean newEpisodePushEnableForThisDevice = contentFragment.dependencies.userManager.isNewEpisodePushEnableForThisDevice();
        BaseActivity activity = contentFragment.activity;
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            // With system notifications on and new-episode pushes already enabled, the click does
            // nothing.
            if (!newEpisodePushEnableForThisDevice) {
                contentFragment.activity.startActivityForResult(new Intent(contentFragment.activity, GlobalNotificationsActivity.class), 100);
                return;
            }
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // From API 26 the settings screen reads the package from the EXTRA_APP_PACKAGE key. Older
        // releases receive the package name and uid under "app_package" and "app_uid".
        if (Build.VERSION.SDK_INT >= 26) {
            intent.putExtra("android.provider.extra.APP_PACKAGE", contentFragment.activity.getPackageName());
        } else {
            intent.putExtra("app_package", contentFragment.activity.getPackageName());
            intent.putExtra("app_uid", contentFragment.activity.getApplicationInfo().uid);
        }
        contentFragment.activity.startActivityForResult(intent, 100);
    }
}
