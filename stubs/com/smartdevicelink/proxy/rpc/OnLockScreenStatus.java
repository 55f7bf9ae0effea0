// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCNotification;
import com.smartdevicelink.proxy.rpc.enums.HMILevel;
import com.smartdevicelink.proxy.rpc.enums.LockScreenStatus;

/**
 * Whether the phone must show its lock screen.
 */
public class OnLockScreenStatus extends RPCNotification {
    public OnLockScreenStatus() {
        super("OnLockScreenStatus");
    }

    public void setShowLockScreen(LockScreenStatus showLockScreen) {
        put("showLockScreen", showLockScreen);
    }

    public LockScreenStatus getShowLockScreen() {
        return read("showLockScreen");
    }

    public void setHMILevel(HMILevel hmiLevel) {
        put("HMILevel", hmiLevel);
    }

    public HMILevel getHMILevel() {
        return read("HMILevel");
    }
}
