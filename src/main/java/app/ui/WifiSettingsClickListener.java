/*
 * Click listener that opens the system Wi-Fi settings screen from the stored activity, so the
 * screen starts inside that activity's task.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Sends the user to the Wi-Fi settings screen.
 */
public final class WifiSettingsClickListener implements View.OnClickListener {

    public final Activity activity;

    public WifiSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
