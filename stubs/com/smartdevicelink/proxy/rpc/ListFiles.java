// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;

/**
 * Asks for the names of the files the app has stored on the head unit.
 */
public class ListFiles extends RPCRequest {
    public ListFiles() {
        super("ListFiles");
    }
}
