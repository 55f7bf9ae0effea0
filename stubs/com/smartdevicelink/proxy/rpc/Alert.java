// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;

/**
 * A message shown over the app's screen for a while.
 */
public class Alert extends RPCRequest {
    public Alert() {
        super("Alert");
    }

    public void setAlertText1(String alertText1) {
        put("alertText1", alertText1);
    }

    public void setDuration(Integer duration) {
        put("duration", duration);
    }
}
