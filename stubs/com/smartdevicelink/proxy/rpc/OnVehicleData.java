// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCNotification;
import com.smartdevicelink.proxy.rpc.enums.PRNDL;

/**
 * New values of subscribed vehicle data.
 */
public class OnVehicleData extends RPCNotification {
    public OnVehicleData() {
        super("OnVehicleData");
    }

    public PRNDL getPrndl() {
        return read("prndl");
    }
}
