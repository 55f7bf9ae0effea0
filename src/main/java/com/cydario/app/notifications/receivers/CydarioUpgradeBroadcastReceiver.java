/*
 * Runs when the app's package has been replaced. On ACTION_MY_PACKAGE_REPLACED it calls
 * setNotifyOnNewEpisodes with true if the stored preference is on. That cancels any alarm already
 * set, then sets a repeating three-hour check that starts right away. Other actions are ignored.
 */
package com.cydario.app.notifications.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydario.app.util.AppLogger;
import com.cydario.app.notifications.services.BackgroundNotificationService;

public class CydarioUpgradeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.debug("XXXX", "CydarioUpgradeBroadcastReceiver.onReceive intent= " + intent.getAction());
        AppLogger.debug("XXXX", "CydarioUpgradeBroadcastReceiver.onReceive isBackgroundNotificationEnabled= " + BackgroundNotificationService.isNotifyOnNewEpisodesEnabled());
        // restore the (possibly changed) notify on new episodes state from shared preferences
        if (intent.getAction().equals(Intent.ACTION_MY_PACKAGE_REPLACED) &&
                BackgroundNotificationService.isNotifyOnNewEpisodesEnabled()) {
            // Passing true stores the flag again and schedules a new alarm, so an alarm that was
            // already there is not left running next to the new one.
            BackgroundNotificationService.setNotifyOnNewEpisodes(context, true);
        }
    }
}
