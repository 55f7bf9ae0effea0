// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy;

import com.smartdevicelink.proxy.rpc.enums.Result;

/**
 * The head unit's answer to one request.
 */
public class RPCResponse extends RPCMessage {
    private Integer correlationID;
    private Result resultCode;
    private String info;

    public RPCResponse(String functionName) {
        super(functionName);
    }

    public Integer getCorrelationID() {
        return correlationID;
    }

    public void setCorrelationID(Integer correlationID) {
        this.correlationID = correlationID;
    }

    /** True when the request was carried out (SUCCESS, or WARNINGS). */
    public Boolean getSuccess() {
        return resultCode == Result.SUCCESS || resultCode == Result.WARNINGS;
    }

    public Result getResultCode() {
        return resultCode;
    }

    public void setResultCode(Result resultCode) {
        this.resultCode = resultCode;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
