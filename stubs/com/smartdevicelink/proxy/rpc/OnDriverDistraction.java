// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCNotification;
import com.smartdevicelink.proxy.rpc.enums.DriverDistractionState;

/**
 * Whether the car is moving (DD_ON) or not.
 */
public class OnDriverDistraction extends RPCNotification {
    public OnDriverDistraction() {
        super("OnDriverDistraction");
    }

    public void setState(DriverDistractionState state) {
        put("state", state);
    }

    public DriverDistractionState getState() {
        return read("state");
    }
}
