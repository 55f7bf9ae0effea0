// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;
import java.util.List;

/**
 * Voice and menu command: the head unit reports its use with OnCommand.
 */
public class AddCommand extends RPCRequest {
    public AddCommand() {
        super("AddCommand");
    }

    public void setCmdID(Integer cmdID) {
        put("cmdID", cmdID);
    }

    public void setMenuParams(MenuParams menuParams) {
        put("menuParams", menuParams);
    }

    public void setVrCommands(List<String> vrCommands) {
        put("vrCommands", vrCommands);
    }
}
