/*
 * Dialog button handler that opens GlobalNotificationsActivity with request code 101, so its
 * result comes back to SettingsDownloadActivity's onActivityResult under that code.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydario.app.GlobalNotificationsActivity;
import com.cydario.app.SettingsDownloadActivity;

public final class OpenNotificationsForResultListener implements DialogInterface.OnClickListener {

    public final SettingsDownloadActivity activity;

    public OpenNotificationsForResultListener(SettingsDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(
                new Intent(activity, GlobalNotificationsActivity.class),
                101);
    }
}
