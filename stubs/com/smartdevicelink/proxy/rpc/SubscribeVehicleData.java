// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;

/**
 * Asks for OnVehicleData of the flagged values.
 */
public class SubscribeVehicleData extends RPCRequest {
    public SubscribeVehicleData() {
        super("SubscribeVehicleData");
    }

    public void setPrndl(Boolean prndl) {
        put("prndl", prndl);
    }
}
