// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCStruct;

/**
 * A time on the media clock.
 */
public class StartTime extends RPCStruct {
    public void setHours(Integer hours) {
        put("hours", hours);
    }

    public void setMinutes(Integer minutes) {
        put("minutes", minutes);
    }

    public void setSeconds(Integer seconds) {
        put("seconds", seconds);
    }
}
