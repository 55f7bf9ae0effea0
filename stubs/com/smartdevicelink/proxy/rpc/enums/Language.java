// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.rpc.enums;

/**
 * A head unit's language; its text form is the tag the head unit sends, such as "EN-US".
 */
public enum Language {
    EN_US("EN-US"), DE_DE("DE-DE"), SV_SE("SV-SE");

    private final String tag;

    Language(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return tag;
    }
}
