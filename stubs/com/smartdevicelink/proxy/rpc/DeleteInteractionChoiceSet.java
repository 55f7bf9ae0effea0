// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;

/**
 * Removes a stored choice set.
 */
public class DeleteInteractionChoiceSet extends RPCRequest {
    public DeleteInteractionChoiceSet() {
        super("DeleteInteractionChoiceSet");
    }

    public void setInteractionChoiceSetID(Integer interactionChoiceSetID) {
        put("interactionChoiceSetID", interactionChoiceSetID);
    }

    public Integer getInteractionChoiceSetID() {
        return read("interactionChoiceSetID");
    }
}
