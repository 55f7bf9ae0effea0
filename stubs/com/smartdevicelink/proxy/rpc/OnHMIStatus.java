// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCNotification;
import com.smartdevicelink.proxy.rpc.enums.AudioStreamingState;
import com.smartdevicelink.proxy.rpc.enums.HMILevel;

/**
 * How much of the head unit the app has; firstRun is true the first time a level is reached.
 */
public class OnHMIStatus extends RPCNotification {
    public OnHMIStatus() {
        super("OnHMIStatus");
    }

    public void setHmiLevel(HMILevel hmiLevel) {
        put("hmiLevel", hmiLevel);
    }

    public HMILevel getHmiLevel() {
        return read("hmiLevel");
    }

    public void setAudioStreamingState(AudioStreamingState audioStreamingState) {
        put("audioStreamingState", audioStreamingState);
    }

    public AudioStreamingState getAudioStreamingState() {
        return read("audioStreamingState");
    }

    public void setFirstRun(Boolean firstRun) {
        put("firstRun", firstRun);
    }

    public Boolean getFirstRun() {
        return read("firstRun");
    }
}
