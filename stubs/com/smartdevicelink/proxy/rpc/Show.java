// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc;

import com.smartdevicelink.proxy.RPCRequest;
import com.smartdevicelink.proxy.rpc.enums.TextAlignment;
import java.util.List;

/**
 * Text, image, soft buttons and preset labels of the app's screen; unset fields stay as they are.
 */
public class Show extends RPCRequest {
    public Show() {
        super("Show");
    }

    public void setMainField1(String mainField1) {
        put("mainField1", mainField1);
    }

    public String getMainField1() {
        return read("mainField1");
    }

    public void setMainField2(String mainField2) {
        put("mainField2", mainField2);
    }

    public String getMainField2() {
        return read("mainField2");
    }

    public void setMainField3(String mainField3) {
        put("mainField3", mainField3);
    }

    public void setMainField4(String mainField4) {
        put("mainField4", mainField4);
    }

    public void setMediaTrack(String mediaTrack) {
        put("mediaTrack", mediaTrack);
    }

    public void setAlignment(TextAlignment alignment) {
        put("alignment", alignment);
    }

    public void setGraphic(Image graphic) {
        put("graphic", graphic);
    }

    public void setSoftButtons(List<SoftButton> softButtons) {
        put("softButtons", softButtons);
    }

    public void setCustomPresets(List<String> customPresets) {
        put("customPresets", customPresets);
    }
}
