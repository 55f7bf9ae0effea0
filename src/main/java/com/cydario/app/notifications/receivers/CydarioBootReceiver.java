/*
 * Runs when the system broadcast reaches this receiver. On ACTION_BOOT_COMPLETED it arms the
 * periodic new-episode alarm again if the stored setting is on, so that polling resumes after a
 * restart. Alarms set through AlarmManager do not last across a reboot.
 */
package com.cydario.app.notifications.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydario.app.util.AppLogger;
import com.cydario.app.notifications.services.BackgroundNotificationService;

public class CydarioBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.debug("XXXX", "CydarioBootReceiver.onReceive intent= " + intent.getAction());
        // isNotifyOnNewEpisodesEnabled returns true when nothing has been stored yet, so a device
        // where the user never changed the setting is re-armed as well.
        AppLogger.debug("XXXX", "CydarioBootReceiver.onReceive isBackgroundNotificationEnabled= " + BackgroundNotificationService.isNotifyOnNewEpisodesEnabled());
        // restore the (possibly changed) notify on new episodes state from shared preferences
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) &&
                BackgroundNotificationService.isNotifyOnNewEpisodesEnabled()) {
            BackgroundNotificationService.setNotifyOnNewEpisodes(context, true);
        }
    }
}
