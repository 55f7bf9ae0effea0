// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc.enums;

public enum AudioStreamingState {
    AUDIBLE, ATTENUATED, NOT_AUDIBLE
}
