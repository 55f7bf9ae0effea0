// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCStruct;
import com.smartdevicelink.proxy.rpc.enums.SoftButtonType;

/**
 * A button on the screen; a press reports its id as custom button name.
 */
public class SoftButton extends RPCStruct {
    public void setSoftButtonID(Integer softButtonID) {
        put("softButtonID", softButtonID);
    }

    public void setType(SoftButtonType type) {
        put("type", type);
    }

    public void setImage(Image image) {
        put("image", image);
    }
}
