// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;
import java.util.List;

/**
 * The voice help and the prompts of the app.
 */
public class SetGlobalProperties extends RPCRequest {
    public SetGlobalProperties() {
        super("SetGlobalProperties");
    }

    public void setVrHelpTitle(String vrHelpTitle) {
        put("vrHelpTitle", vrHelpTitle);
    }

    public void setVrHelp(List<VrHelpItem> vrHelp) {
        put("vrHelp", vrHelp);
    }

    public void setHelpPrompt(List<TTSChunk> helpPrompt) {
        put("helpPrompt", helpPrompt);
    }

    public void setTimeoutPrompt(List<TTSChunk> timeoutPrompt) {
        put("timeoutPrompt", timeoutPrompt);
    }
}
