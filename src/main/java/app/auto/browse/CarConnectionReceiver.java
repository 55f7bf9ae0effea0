/*
 * Broadcast receiver that switches the shared player settings to the car platform when the
 * connection status extra reports a media connection, and logs every event.
 */
package app.auto.browse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydario.app.auto.CarMediaBrowserService;

import app.cast.audio.PlayerSettings;
import app.core.player.media.PlatformType;
import timber.log.Timber;

public class CarConnectionReceiver extends BroadcastReceiver {

  public CarConnectionReceiver(final CarMediaBrowserService mediaBrowserService) {
    super();
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    final String event = intent.getStringExtra("media_connection_status");
    // Comparing from the literal side means a missing extra (null) does not throw and counts as
    // not connected.
    boolean isConnectedToCar = "media_connected".equals(event);
    PlayerSettings settings = PlayerSettings.INSTANCE;
    // For any other status, the platform is set back to its current value, so a disconnect does
    // not move it off the car platform.
    settings.setPlatform(isConnectedToCar ? PlatformType.CAR : settings.platformType);
    Timber.i("Connection event to Android Auto: " + event + " isConnectedToCar=" + isConnectedToCar);
  }
}
