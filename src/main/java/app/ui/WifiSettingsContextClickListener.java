/*
 * Click listener that opens the system Wi-Fi settings screen from whatever context it was given.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Sends the user to the Wi-Fi settings screen, using a supplied context.
 */
public final class WifiSettingsContextClickListener implements View.OnClickListener {

    public final Context context;

    public WifiSettingsContextClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // A non-Activity context, such as an application context, needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity. An Activity launches it within its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
