// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCStruct;

/**
 * A line of the voice help.
 */
public class VrHelpItem extends RPCStruct {
    public void setText(String text) {
        put("text", text);
    }

    public void setPosition(Integer position) {
        put("position", position);
    }
}
