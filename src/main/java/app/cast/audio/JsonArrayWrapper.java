/*
 * Wraps an org.json array parsed from text and reads elements by index without throwing for a
 * missing or mistyped element.
 */
package app.cast.audio;

import app.player.api.Callback;
import app.player.api.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonArrayWrapper implements Callback {
    public JSONArray array;

    public JsonArrayWrapper(String str) {
        try {
            this.array = new JSONArray(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new wrapper parsed again from the element's text, or an empty object wrapper when
     * index i is out of range or does not hold an object.
     */
    public Request getObject(int i) {
        JSONObject optJSONObject = this.array.optJSONObject(i);
        if (optJSONObject != null) {
            return new JsonObjectWrapper(optJSONObject.toString());
        }
        return new JsonObjectWrapper();
    }

    public String getString(int i) {
        return this.array.optString(i);
    }

    public int length() {
        return this.array.length();
    }

    @Override
    public String toString() {
        return this.array.toString();
    }
}
