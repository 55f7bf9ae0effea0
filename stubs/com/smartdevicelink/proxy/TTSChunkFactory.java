// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy;

import com.smartdevicelink.proxy.rpc.TTSChunk;
import com.smartdevicelink.proxy.rpc.enums.SpeechCapabilities;

public class TTSChunkFactory {
    public static TTSChunk createChunk(SpeechCapabilities type, String text) {
        TTSChunk chunk = new TTSChunk();
        chunk.setType(type);
        chunk.setText(text);
        return chunk;
    }
}
