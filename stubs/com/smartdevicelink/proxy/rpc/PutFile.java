// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;
import com.smartdevicelink.proxy.rpc.enums.FileType;

/**
 * Stores a file (an image) on the head unit under a name.
 */
public class PutFile extends RPCRequest {
    public PutFile() {
        super("PutFile");
    }

    public void setFileType(FileType fileType) {
        put("fileType", fileType);
    }

    public void setSdlFileName(String sdlFileName) {
        put("sdlFileName", sdlFileName);
    }

    public String getSdlFileName() {
        return read("sdlFileName");
    }

    public void setPersistentFile(Boolean persistentFile) {
        put("persistentFile", persistentFile);
    }

    public void setSystemFile(Boolean systemFile) {
        put("systemFile", systemFile);
    }

    public void setBulkData(byte[] bulkData) {
        put("bulkData", bulkData);
    }
}
