// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy;

/**
 * A message the head unit sends on its own (status, a button, a voice command).
 */
public class RPCNotification extends RPCMessage {
    public RPCNotification(String functionName) {
        super(functionName);
    }
}
