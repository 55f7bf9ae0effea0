// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy;

import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the head unit; its response carries the same correlation id and goes to the
 * request's listener.
 */
public class RPCRequest extends RPCMessage {
    private Integer correlationID;
    private OnRPCResponseListener onRPCResponseListener;

    public RPCRequest(String functionName) {
        super(functionName);
    }

    public Integer getCorrelationID() {
        return correlationID;
    }

    public void setCorrelationID(Integer correlationID) {
        this.correlationID = correlationID;
    }

    public OnRPCResponseListener getOnRPCResponseListener() {
        return onRPCResponseListener;
    }

    public void setOnRPCResponseListener(OnRPCResponseListener listener) {
        this.onRPCResponseListener = listener;
    }

    /** Gives the parameter of this request, for a head unit that reads it. */
    public <T> T getParameter(String key) {
        return read(key);
    }

    /** Sets a parameter that no typed setter covers (the proxy's own requests). */
    public void setParameter(String key, Object value) {
        put(key, value);
    }

    @Override
    public JSONObject serializeJSON() throws JSONException {
        JSONObject json = super.serializeJSON();
        json.put("correlationID", correlationID);
        return json;
    }
}
