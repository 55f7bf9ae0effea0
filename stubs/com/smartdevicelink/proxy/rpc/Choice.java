// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCStruct;
import java.util.List;

/**
 * One entry of a choice set.
 */
public class Choice extends RPCStruct {
    public void setChoiceID(Integer choiceID) {
        put("choiceID", choiceID);
    }

    public Integer getChoiceID() {
        return read("choiceID");
    }

    public void setMenuName(String menuName) {
        put("menuName", menuName);
    }

    public String getMenuName() {
        return read("menuName");
    }

    public void setImage(Image image) {
        put("image", image);
    }

    public void setVrCommands(List<String> vrCommands) {
        put("vrCommands", vrCommands);
    }
}
