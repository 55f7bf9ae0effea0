// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.exception;

public class SdlException extends Exception {
    public SdlException(String message) {
        super(message);
    }
}
