// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCResponse;
import java.util.List;

/**
 * The names of the app's stored files.
 */
public class ListFilesResponse extends RPCResponse {
    public ListFilesResponse() {
        super("ListFiles");
    }

    public void setFilenames(List<String> filenames) {
        put("filenames", filenames);
    }

    public List<String> getFilenames() {
        return read("filenames");
    }
}
