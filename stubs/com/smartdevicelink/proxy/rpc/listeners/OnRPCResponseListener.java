// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc.listeners;

import com.smartdevicelink.proxy.RPCResponse;

/**
 * Receives the response to the request it was set on, on the main thread.
 */
public abstract class OnRPCResponseListener {
    public abstract void onResponse(int correlationId, RPCResponse response);
}
