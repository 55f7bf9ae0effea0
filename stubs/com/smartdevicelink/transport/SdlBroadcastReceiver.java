// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.transport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import headunit.SdlHeadUnit;

/**
 * The app's receiver of "a head unit is there": registered in the manifest for
 * START_ROUTER_SERVICE_ACTION, it calls onSdlEnabled with an intent that asks the app's SDL service
 * to connect.
 */
public abstract class SdlBroadcastReceiver extends BroadcastReceiver {
    public static final String START_ROUTER_SERVICE_ACTION = "sdl.router.startservice";

    /** Sends the broadcast again when a head unit is connected, so the app's service starts. */
    public static void queryForConnectedService(Context context) {
        if (SdlHeadUnit.connected() != null) {
            context.sendBroadcast(new Intent(START_ROUTER_SERVICE_ACTION));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (START_ROUTER_SERVICE_ACTION.equals(intent.getAction()) && SdlHeadUnit.connected() != null) {
            Intent start = new Intent();
            start.putExtra("force_connect", true);
            onSdlEnabled(context, start);
        }
    }

    public abstract Class<? extends SdlRouterService> defineLocalSdlRouterClass();

    public abstract void onSdlEnabled(Context context, Intent intent);
}
