// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;
import com.smartdevicelink.proxy.rpc.enums.ButtonName;

/**
 * Asks for OnButtonEvent and OnButtonPress of a hardware button.
 */
public class SubscribeButton extends RPCRequest {
    public SubscribeButton() {
        super("SubscribeButton");
    }

    public void setButtonName(ButtonName buttonName) {
        put("buttonName", buttonName);
    }
}
