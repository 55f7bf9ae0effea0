// Stand-in for the Obleno ad SDK (not served): reports an ad's events. Here it only logs them.
package com.obleno.sdk.core.tracking;

import com.obleno.sdk.logging.LogLevel;
import com.obleno.sdk.logging.Logger;

public class Tracker {

    public void track(TrackingEvent.Type type) {
        Logger.log(LogLevel.INFORMATIONAL, "Tracker", "track " + type);
    }
}
