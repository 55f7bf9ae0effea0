// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.transport;

import android.content.Context;

/**
 * How the proxy reaches the head unit; here always the head unit stand-in.
 */
public class MultiplexTransportConfig {
    public static final int FLAG_MULTI_SECURITY_OFF = 0;

    public MultiplexTransportConfig(Context context, String appId, int securityLevel) {
    }
}
