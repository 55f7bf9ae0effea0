/*
 * Opens the system notification settings screen for this app when clicked. It is started from the
 * fragment's activity with request code 100, so the result returns to that activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.home.content.ContentFragment;

import java.util.Objects;

public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final ContentFragment fragment;

    public NotificationSettingsClickListener(ContentFragment notificationsTutorialFragment) {
        this.fragment = notificationsTutorialFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContentFragment contentFragment = this.fragment;
        Objects.requireNonNull(contentFragment);
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // From API 26 the settings screen takes the package under
        // android.provider.extra.APP_PACKAGE. Below that, the intent carries the package and uid
        // under the app_package and app_uid keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("android.provider.extra.APP_PACKAGE", contentFragment.activity.getPackageName());
        } else {
            intent.putExtra("app_package", contentFragment.activity.getPackageName());
            intent.putExtra("app_uid", contentFragment.activity.getApplicationInfo().uid);
        }
        contentFragment.activity.startActivityForResult(intent, 100);
    }
}
