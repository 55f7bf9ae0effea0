/*
 * Runs a SmartDeviceLink proxy while a head unit is connected, and records how long the connection
 * lasted. onCreate subscribes to the in-process "action-proxy-closed" broadcast, which stops the
 * service. It also captures the time-of-day period and start time, switches the player platform to
 * APPLINK, and on Android O and later goes foreground. onStartCommand builds the proxy once, with
 * an SdlManager whose presenter is the proxy's listener, and opens the lock screen when the
 * presenter reports HMI_FULL. onDestroy starts the shutdown task, saves the trip duration under
 * the starting period in a weekend or weekday JSON record, restores the startup platform and
 * removes the notification.
 */
package com.cydario.app.auto.sdl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydario.app.LockScreenActivity;
import app.auto.presenter.MainPresenter;
import app.auto.presenter.SdlManager;
import app.auto.presenter.SdlShutdownTask;
import com.cydario.app.base.CydarioApplication;
import com.cydario.nativeapp.R;
import app.timeofday.TimeOfDay;
import app.ui.TimeFormatter;
import app.core.player.media.PlatformType;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.service.ServiceLocator;
import com.smartdevicelink.exception.SdlException;
import com.smartdevicelink.proxy.SdlProxyALM;
import com.smartdevicelink.proxy.rpc.enums.HMILevel;
import com.smartdevicelink.transport.MultiplexTransportConfig;

import app.util.AppHelpers;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Vector;

import timber.log.Timber;

public class SdlService extends Service {
    public static final int defaultState;
    /**
     * Built only once, in onStartCommand; while non-null, later start commands skip construction
     * and at most force a connection.
     */
    public SdlProxyALM proxy;
    /**
     * Its presenter is handed to the proxy as the listener, and that presenter's HMI level decides
     * whether onStartCommand opens the lock screen.
     */
    public SdlManager sdlManager;
    /**
     * Period captured at creation; onDestroy uses it as the map key for this trip's duration.
     */
    public TimeOfDay driverProfile;
    /**
     * Wall-clock milliseconds at onCreate, subtracted from the end time in onDestroy.
     */
    public long tripStartTime;

    /**
     * Calling stopSelf here makes the system run onDestroy, so a closed proxy still gets its trip
     * saved.
     */
    public BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SdlService.this.stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter stopFilter = new IntentFilter("action-proxy-closed");
        // Registered with LocalBroadcastManager, so only broadcasts from inside this process reach
        // it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(this.stopReceiver, stopFilter);

        this.driverProfile = TimeFormatter.currentPeriod();
        this.tripStartTime = System.currentTimeMillis();

        Timber.d("trip recording started at: %s", this.tripStartTime);

        // onDestroy sets the platform back to PlayerSettings.INSTANCE.initialPlatformType.
        PlayerSettings.INSTANCE.setPlatform(PlatformType.APPLINK);

        // Notification channels and this startForeground path exist only from Android O, so older
        // versions run without a foreground notification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");

            if (notificationManager != null) {
                String channelId = "SdlApp";
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "SdlService", 2);
                notificationManager.createNotificationChannel(notificationChannel);
                Notification notification = (new Notification.Builder(this, notificationChannel
                        .getId()))
                        .setContentTitle("Podwave is now connected to Ford AppLink")
                        .setSmallIcon(R.drawable.ic_stat_notification)
                        .setAutoCancel(false)
                        .build();
                Timber.i("startForeground for SDL notification: " + notification.toString());
                // The channel "SdlApp" created here is deleted in onDestroy, and
                // stopForeground(true) there also removes this notification.
                this.startForeground(10, notification);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable; it is driven only through start commands.
        return null;
    }

    @Override
    public void onDestroy() {
        (new Thread(new SdlShutdownTask(this))).start();
        LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(this.stopReceiver);

        long tripEndTime = System.currentTimeMillis();
        // Example: a start of 1,000,000 ms and an end of 1,600,000 ms give 600,000 ms, or ten
        // minutes.
        long tripDuration = tripEndTime - this.tripStartTime;

        Timber.d("trip recording ended at: %s", tripEndTime);
        Timber.d("the duration of trip is: %s", tripDuration);

        TimeOfDay period = this.driverProfile;
        Long duration = tripDuration;
        Gson gson = new Gson();
        HashMap<TimeOfDay, Long> readMap = AppHelpers.loadSmartlinkRecords(gson);
        // A missing record set is treated as empty, so the first trip creates a map with one
        // entry.
        if (readMap == null) readMap = new HashMap<>();

        // put replaces any duration already stored for this period, so a period keeps only its
        // latest trip: a 5-minute and then an 8-minute morning trip leave 8 minutes, not 13.
        readMap.put(period, duration);
        String json = gson.toJson(readMap);

        // The weekend or weekday key is chosen when the service is destroyed, not when the trip
        // started.
        if (TimeFormatter.isWeekend()) {
            ((SharedPrefsStore) ServiceLocator.getHandle("smartlink_drive")).putString("key_weekend_records", json);
        } else {
            ((SharedPrefsStore) ServiceLocator.getHandle("smartlink_drive")).putString("key_weekdays_records", json);
        }

        super.onDestroy();

        // Back to the platform set at application startup
        PlayerSettings.INSTANCE.setPlatform(PlayerSettings.INSTANCE.initialPlatformType);
        // Mirrors the O-only branch in onCreate, undoing the channel and foreground state created
        // there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");
            if (notificationManager != null) {
                notificationManager.deleteNotificationChannel("SdlApp");
            }
            this.stopForeground(true);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent, so the null check
        // defaults forceConnect to false.
        boolean forceConnect = intent != null && intent.getBooleanExtra("force_connect", false);
        Timber.i("Trying to start proxy", new Object[0]);

        if (this.proxy == null) {
            try {
                Timber.i("Starting SDL Proxy");

                // Multiplexed transport with multi-security turned off.
                MultiplexTransportConfig transport = new MultiplexTransportConfig(
                        this,
                        "YOUR_SDL_APP_ID",
                        MultiplexTransportConfig.FLAG_MULTI_SECURITY_OFF
                );

                CydarioApplication cydarioApplication = (CydarioApplication)this.getApplication();
                // Created before the proxy because its presenter must already exist to be passed
                // in as the listener.
                this.sdlManager = new SdlManager(cydarioApplication);

                String appName = "Podwave";
                boolean isMediaApp = true;
                // Alternative spoken or displayed names for the app, passed to the proxy alongside
                // appName.
                Vector<String> aliases = new Vector<>();
                aliases.add("Podwave");
                aliases.add("Podwaive");
                aliases.add("Pod wave");

                this.proxy = new SdlProxyALM(
                        this, sdlManager.presenter,
                        null, appName, null, null, aliases,
                        isMediaApp, null, null, null,
                        "YOUR_SDL_APP_ID", null, false, false, transport
                );

                // Copies the new proxy onto the service object the presenter refers to, so the
                // presenter can reach it.
                this.sdlManager.presenter.sdlService.proxy = this.proxy;
            } catch (SdlException e) {
                e.printStackTrace();

                // When construction failed the proxy stays null and the service stops itself.
                // Because sdlManager may already be set, the lock-screen check below still runs.
                if (this.proxy == null) {
                    this.stopSelf();
                }
            }
        } else if (forceConnect) {
            // Only reached when a proxy already exists and the caller passed force_connect=true.
            this.proxy.forceOnConnected();
        }

        if (this.sdlManager != null) {
            MainPresenter presenter = this.sdlManager.presenter;
            // A missing presenter is treated as HMI_NONE, so no lock screen is opened.
            HMILevel level = presenter != null ? presenter.hmiLevel : HMILevel.HMI_NONE;

            if (level == HMILevel.HMI_FULL) {
                Context context = this.getApplicationContext();

                // The showing flag prevents stacking a second lock screen. FLAG_ACTIVITY_NEW_TASK
                // is required because the start comes from a non-Activity context.
                if (!LockScreenActivity.lockScreenShowing && context != null) {
                    Intent lockScreenIntent = new Intent(context, LockScreenActivity.class);
                    lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(lockScreenIntent);
                }
            }
        }

        // Asks the system to recreate the service after it is killed, which is why the null intent
        // is handled above.
        return START_STICKY;
    }

    static {
        defaultState = 0;
    }
}
