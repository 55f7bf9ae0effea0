// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCStruct;
import com.smartdevicelink.proxy.rpc.enums.ImageType;

/**
 * An image: a stored file's name (DYNAMIC) or a head unit's own image (STATIC).
 */
public class Image extends RPCStruct {
    public void setValue(String value) {
        put("value", value);
    }

    public void setImageType(ImageType imageType) {
        put("imageType", imageType);
    }
}
