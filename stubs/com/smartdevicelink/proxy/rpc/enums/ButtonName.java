// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc.enums;

public enum ButtonName {
    OK, SEEKLEFT, SEEKRIGHT, CUSTOM_BUTTON, PRESET_0, PRESET_1, PRESET_2, PRESET_3, PRESET_4, PRESET_5, PRESET_6, PRESET_7, PRESET_8
}
