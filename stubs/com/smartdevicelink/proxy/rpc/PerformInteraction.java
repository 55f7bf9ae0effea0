// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;
import com.smartdevicelink.proxy.rpc.enums.InteractionMode;
import com.smartdevicelink.proxy.rpc.enums.LayoutMode;
import java.util.List;

/**
 * Offers stored choice sets to the driver; the response names the choice taken.
 */
public class PerformInteraction extends RPCRequest {
    public PerformInteraction() {
        super("PerformInteraction");
    }

    public void setInitialText(String initialText) {
        put("initialText", initialText);
    }

    public String getInitialText() {
        return read("initialText");
    }

    public void setInteractionChoiceSetIDList(List<Integer> interactionChoiceSetIDList) {
        put("interactionChoiceSetIDList", interactionChoiceSetIDList);
    }

    public List<Integer> getInteractionChoiceSetIDList() {
        return read("interactionChoiceSetIDList");
    }

    public void setInteractionLayout(LayoutMode interactionLayout) {
        put("interactionLayout", interactionLayout);
    }

    public void setInteractionMode(InteractionMode interactionMode) {
        put("interactionMode", interactionMode);
    }

    public void setTimeout(Integer timeout) {
        put("timeout", timeout);
    }
}
