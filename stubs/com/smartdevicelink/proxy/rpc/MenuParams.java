// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCStruct;

/**
 * Where a command sits in the menu.
 */
public class MenuParams extends RPCStruct {
    public void setMenuName(String menuName) {
        put("menuName", menuName);
    }

    public void setParentID(Integer parentID) {
        put("parentID", parentID);
    }
}
