// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCNotification;
import com.smartdevicelink.proxy.rpc.enums.ButtonName;

/**
 * A subscribed button went down or up.
 */
public class OnButtonEvent extends RPCNotification {
    public OnButtonEvent() {
        super("OnButtonEvent");
    }

    public void setButtonName(ButtonName buttonName) {
        put("buttonName", buttonName);
    }

    public ButtonName getButtonName() {
        return read("buttonName");
    }

    public void setCustomButtonID(Integer customButtonID) {
        put("customButtonID", customButtonID);
    }

    public Integer getCustomButtonID() {
        return read("customButtonID");
    }
}
