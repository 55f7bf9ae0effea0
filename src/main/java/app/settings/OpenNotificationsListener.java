/*
 * View click handler that starts GlobalNotificationsActivity without asking for a result, unlike
 * OpenNotificationsForResultListener.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.cydario.app.GlobalNotificationsActivity;
import com.cydario.app.SettingsDownloadActivity;

public final class OpenNotificationsListener implements View.OnClickListener {
    public final SettingsDownloadActivity activity;

    public OpenNotificationsListener(SettingsDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, GlobalNotificationsActivity.class));
    }
}
