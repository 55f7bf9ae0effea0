// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request, response or notification exchanged with the head unit, named by its function.
 */
public class RPCMessage extends RPCStruct {
    private final String functionName;

    public RPCMessage(String functionName) {
        this.functionName = functionName;
    }

    public String getFunctionName() {
        return functionName;
    }

    @Override
    public JSONObject serializeJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", functionName);
        json.put("parameters", super.serializeJSON());
        return json;
    }
}
