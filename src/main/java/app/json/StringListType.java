/*
 * Gson TypeToken that keeps the String element type of the list against erasure.
 */
package app.json;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

public final class StringListType extends TypeToken<ArrayList<String>> {
}
