// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCNotification;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;

/**
 * The driver used a command added with AddCommand.
 */
public class OnCommand extends RPCNotification {
    public OnCommand() {
        super("OnCommand");
    }

    public void setCmdID(Integer cmdID) {
        put("cmdID", cmdID);
    }

    public Integer getCmdID() {
        return read("cmdID");
    }

    public void setTriggerSource(TriggerSource triggerSource) {
        put("triggerSource", triggerSource);
    }

    public TriggerSource getTriggerSource() {
        return read("triggerSource");
    }
}
