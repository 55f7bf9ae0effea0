// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
// The head unit stand-in (headunit.SdlHeadUnit) does the router's work, so this service does nothing.
package com.smartdevicelink.transport;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SdlRouterService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
