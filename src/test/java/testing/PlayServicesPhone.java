package testing;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for a phone with Google Play services installed, which Robolectric lacks: Play services
 * report themselves available. Used with {@code @Config(shadows = PlayServicesPhone.class,
 * instrumentedPackages = "com.google.android.gms.common")}.
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesPhone {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return 0;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
