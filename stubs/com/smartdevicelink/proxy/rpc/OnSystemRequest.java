// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCNotification;
import com.smartdevicelink.proxy.rpc.enums.RequestType;

/**
 * A request of the head unit to the app, such as the lock screen icon's address.
 */
public class OnSystemRequest extends RPCNotification {
    public OnSystemRequest() {
        super("OnSystemRequest");
    }

    public void setRequestType(RequestType requestType) {
        put("requestType", requestType);
    }

    public RequestType getRequestType() {
        return read("requestType");
    }

    public void setUrl(String url) {
        put("url", url);
    }

    public String getUrl() {
        return read("url");
    }
}
