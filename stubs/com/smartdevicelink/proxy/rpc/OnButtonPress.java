// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCNotification;
import com.smartdevicelink.proxy.rpc.enums.ButtonName;

/**
 * A subscribed button or a soft button was pressed.
 */
public class OnButtonPress extends RPCNotification {
    public OnButtonPress() {
        super("OnButtonPress");
    }

    public void setButtonName(ButtonName buttonName) {
        put("buttonName", buttonName);
    }

    public ButtonName getButtonName() {
        return read("buttonName");
    }

    public void setCustomButtonName(Integer customButtonName) {
        put("customButtonName", customButtonName);
    }

    public Integer getCustomButtonName() {
        return read("customButtonName");
    }
}
