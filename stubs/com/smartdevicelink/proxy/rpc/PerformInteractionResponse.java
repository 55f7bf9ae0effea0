// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;

/**
 * The choice taken, and how.
 */
public class PerformInteractionResponse extends RPCResponse {
    public PerformInteractionResponse() {
        super("PerformInteraction");
    }

    public void setChoiceID(Integer choiceID) {
        put("choiceID", choiceID);
    }

    public Integer getChoiceID() {
        return read("choiceID");
    }

    public void setTriggerSource(TriggerSource triggerSource) {
        put("triggerSource", triggerSource);
    }

    public TriggerSource getTriggerSource() {
        return read("triggerSource");
    }
}
