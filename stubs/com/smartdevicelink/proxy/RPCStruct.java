// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The named values of a message or of a part of one; a null value removes the name.
 */
public class RPCStruct {
    protected final Map<String, Object> store = new LinkedHashMap<>();

    protected void put(String key, Object value) {
        if (value == null) {
            store.remove(key);
        } else {
            store.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T> T read(String key) {
        return (T) store.get(key);
    }

    public JSONObject serializeJSON() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : store.entrySet()) {
            json.put(entry.getKey(), toJson(entry.getValue()));
        }
        return json;
    }

    private static Object toJson(Object value) throws JSONException {
        if (value instanceof RPCStruct) {
            return ((RPCStruct) value).serializeJSON();
        } else if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJson(item));
            }
            return array;
        } else if (value instanceof byte[]) {
            // A byte array is written only as its length; the real library carries such bulk data
            // beside the JSON rather than in it.
            return ((byte[]) value).length;
        } else if (value instanceof Enum) {
            return value.toString();
        }
        return value;
    }

    @Override
    public String toString() {
        try {
            return serializeJSON().toString();
        } catch (JSONException e) {
            return super.toString();
        }
    }
}
