/*
 * Counts started activities in the application's retryCount field to detect when the app moves
 * between foreground and background. The first start, which takes the count from 0 to 1, logs an
 * app-start event, syncs the user if more than an hour has passed since
 * PlayerSettings.lastSyncTime, and schedules the assure-delivery job. The last stop, which brings
 * the count back to 0, schedules that job again. The other lifecycle callbacks do nothing.
 */
package app.home.content;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cydario.app.base.CydarioApplication;
import com.cydario.playerapi.R$string;
import com.cydario.playerphone2.AssureDeliveryService;

import app.cast.audio.PlayerSettings;
import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import timber.log.Timber;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

  public final CydarioApplication application;

  public AppLifecycleTracker(CydarioApplication application) {
    this.application = application;
  }

  @Override public void onActivityStarted(Activity activity) {
    // Starts and stops must pair up. A count of 1 right after the increment means no other
    // activity was started, so this is the move to the foreground.
    application.retryCount++;
    if (application.retryCount == 1) {
      EventTracker tracker = EventTracker.getInstance();
      EventBuilder event = new EventBuilder(tracker.resources, tracker.preferences);
      event.setEventNames(R$string.event_name_app_start, R$string.event_type_app_start);
      tracker.eventSink.handleEvent(event.build());
      Timber.i("App enter foreground");
      // Synchronize the user at most once an hour
      boolean shouldSyncUser = true;
      PlayerSettings settings = PlayerSettings.INSTANCE;
      // 3600000 ms is one hour. If the last sync was 59 minutes ago, the difference is 3540000, so
      // no sync runs and the timestamp stays as it was.
      if (System.currentTimeMillis() - settings.lastSyncTime > 3600000L) {
        settings.lastSyncTime = System.currentTimeMillis();
      } else {
        shouldSyncUser = false;
      }
      if (shouldSyncUser) {
        application.user.synchronizeUser(false);
      }
      AssureDeliveryService.Companion.scheduleAssureDeliveryJob(activity);
    }
  }

  @Override public void onActivityResumed(Activity activity) {
  }

  @Override public void onActivityPaused(Activity activity) {
  }

  @Override public void onActivityStopped(Activity activity) {
    // Reaching 0 means the last started activity has stopped, which is the move to the background.
    application.retryCount--;
    if (application.retryCount == 0) {
      AssureDeliveryService.Companion.scheduleAssureDeliveryJob(activity);
      Timber.i("App enter background");
    }
  }

  @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override public void onActivityDestroyed(Activity activity) {
  }

  @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }
}
