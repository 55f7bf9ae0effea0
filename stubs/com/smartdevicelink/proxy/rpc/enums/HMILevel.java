// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc.enums;

public enum HMILevel {
    HMI_FULL, HMI_LIMITED, HMI_BACKGROUND, HMI_NONE
}
