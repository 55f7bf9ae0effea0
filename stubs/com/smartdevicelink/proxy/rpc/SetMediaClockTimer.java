// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;
import com.smartdevicelink.proxy.rpc.enums.UpdateMode;

/**
 * Sets or changes the media clock of the media screen.
 */
public class SetMediaClockTimer extends RPCRequest {
    public SetMediaClockTimer() {
        super("SetMediaClockTimer");
    }

    public void setStartTime(StartTime startTime) {
        put("startTime", startTime);
    }

    public void setEndTime(StartTime endTime) {
        put("endTime", endTime);
    }

    public void setUpdateMode(UpdateMode updateMode) {
        put("updateMode", updateMode);
    }

    public UpdateMode getUpdateMode() {
        return read("updateMode");
    }
}
