// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;
import java.util.List;

/**
 * Stores a set of choices on the head unit under an id, for PerformInteraction.
 */
public class CreateInteractionChoiceSet extends RPCRequest {
    public CreateInteractionChoiceSet() {
        super("CreateInteractionChoiceSet");
    }

    public void setInteractionChoiceSetID(Integer interactionChoiceSetID) {
        put("interactionChoiceSetID", interactionChoiceSetID);
    }

    public Integer getInteractionChoiceSetID() {
        return read("interactionChoiceSetID");
    }

    public void setChoiceSet(List<Choice> choiceSet) {
        put("choiceSet", choiceSet);
    }

    public List<Choice> getChoiceSet() {
        return read("choiceSet");
    }
}
