/*
 * Wraps an org.json object; child objects and arrays are copied out by serializing them and
 * parsing that text again into new wrappers.
 */
package app.cast.audio;

import app.player.api.Callback;
import app.player.api.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectWrapper implements Request {
    public JSONObject json;

    public JsonObjectWrapper() {
        this.json = new JSONObject();
    }

    /**
     * Unlike the string constructor, parse does not rewrite NaN values, and a failed parse keeps
     * the previous object.
     */
    public void parse(String str) {
        try {
            this.json = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null, not an empty wrapper, when the key is absent or does not hold an array.
     */
    public Callback getArray(String str) {
        JSONArray optJSONArray = this.json.optJSONArray(str);
        if (optJSONArray != null) {
            return new JsonArrayWrapper(optJSONArray.toString());
        }
        return null;
    }

    public Request getObject(String str) {
        JSONObject optJSONObject = this.json.optJSONObject(str);
        if (optJSONObject != null) {
            return new JsonObjectWrapper(optJSONObject.toString());
        }
        return null;
    }

    public void put(String str, String str2) {
        try {
            this.json.put(str, str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return this.json.toString();
    }

    /**
     * Double.NaN concatenates as the text NaN, so {"x": NaN, "y": [NaN]} becomes {"x": 0, "y":
     * [0]}; $1 keeps the separator and whitespace in front of the zero. If parsing fails, json
     * stays null.
     */
    public JsonObjectWrapper(String str) {
        try {
            // Each bare "NaN" value in the text becomes "0" before parsing, so such values read as zero.
            this.json = new JSONObject(str.replaceAll("([:,\\[]\\s*)" + Double.NaN + "(?=\\s*[,}\\]])", "$10"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
