// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCStruct;
import com.smartdevicelink.proxy.rpc.enums.SpeechCapabilities;

/**
 * A piece of speech.
 */
public class TTSChunk extends RPCStruct {
    public void setText(String text) {
        put("text", text);
    }

    public void setType(SpeechCapabilities type) {
        put("type", type);
    }
}
