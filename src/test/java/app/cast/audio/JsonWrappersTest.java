package app.cast.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The wrappers the experiments and the other server JSON are read through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonWrappersTest {

    @Test
    public void objectsReadNanAsZeroAndKeepTheirTextWhenNewTextIsInvalid() {
        JsonObjectWrapper object = new JsonObjectWrapper("{\"rate\": NaN, \"list\": [{\"a\": 1}, 2], \"inner\": {\"b\": \"x\"}}");
        assertEquals(0.0, object.json.optDouble("rate"), 0.0);
        // Only a NaN value reads as zero; the letters NaN inside a text stay
        assertEquals("NaNoWriMo Diaries", new JsonObjectWrapper("{\"name\": \"NaNoWriMo Diaries\"}").json.optString("name"));
        object.parse("{not json");
        assertEquals(0.0, object.json.optDouble("rate"), 0.0);

        assertNull(object.getArray("missing"));
        assertNull(object.getObject("list"));
        assertEquals("x", ((JsonObjectWrapper) object.getObject("inner")).json.optString("b"));

        JsonArrayWrapper list = (JsonArrayWrapper) object.getArray("list");
        assertEquals(2, list.length());
        assertEquals(1, ((JsonObjectWrapper) list.getObject(0)).json.optInt("a"));
        // A non-object entry or one past the end gives an empty object, never null
        assertNotNull(list.getObject(1));
        assertEquals(0, ((JsonObjectWrapper) list.getObject(5)).json.length());
        assertEquals("", list.getString(5));

        assertNull(new JsonObjectWrapper("[1]").json);
        assertNull(new JsonArrayWrapper("{}").array);
    }
}
