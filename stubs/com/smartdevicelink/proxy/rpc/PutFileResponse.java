// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCResponse;

/**
 * Answer to PutFile.
 */
public class PutFileResponse extends RPCResponse {
    public PutFileResponse() {
        super("PutFile");
    }
}
