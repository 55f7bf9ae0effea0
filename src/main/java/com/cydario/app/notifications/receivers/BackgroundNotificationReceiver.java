package com.cydario.app.notifications.receivers;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.cydario.app.util.AppLogger;
import com.cydario.app.notifications.services.BackgroundNotificationService;

// the BackgroundNotificationReceiver is a wakeful broadcast receiver that starts up the background
// notification service every so and so often. See setNotifyOnNewEpisodes and the
// BackgroundNotificationService for more details.
public class BackgroundNotificationReceiver extends WakefulBroadcastReceiver {


    /**
     * Runs each time the repeating alarm fires. Starting the service as wakeful holds a wake lock,
     * so the device does not sleep before the service runs.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.debug("XXXX", "BackgroundDownloadReceiver.onReceive intent= " + intent);
        Intent service = new Intent(context, BackgroundNotificationService.class);
        startWakefulService(context, service);
    }
}
