// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;

/**
 * Stops OnVehicleData of the flagged values.
 */
public class UnsubscribeVehicleData extends RPCRequest {
    public UnsubscribeVehicleData() {
        super("UnsubscribeVehicleData");
    }

    public void setPrndl(Boolean prndl) {
        put("prndl", prndl);
    }
}
