// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;

/**
 * A submenu of the app's menu.
 */
public class AddSubMenu extends RPCRequest {
    public AddSubMenu() {
        super("AddSubMenu");
    }

    public void setMenuID(Integer menuID) {
        put("menuID", menuID);
    }

    public void setMenuName(String menuName) {
        put("menuName", menuName);
    }
}
