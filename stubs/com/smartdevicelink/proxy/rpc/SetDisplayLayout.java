// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;

/**
 * Switches the head unit's screen to a named layout.
 */
public class SetDisplayLayout extends RPCRequest {
    public SetDisplayLayout() {
        super("SetDisplayLayout");
    }

    public void setDisplayLayout(String displayLayout) {
        put("displayLayout", displayLayout);
    }
}
