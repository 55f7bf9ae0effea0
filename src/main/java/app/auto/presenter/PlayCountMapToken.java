/*
 * Gson type token that keeps the generic type HashMap from TimeOfDay to Long available at runtime.
 */
package app.auto.presenter;

import app.timeofday.TimeOfDay;

import java.util.HashMap;
import com.google.gson.reflect.TypeToken;

public class PlayCountMapToken extends TypeToken<HashMap<TimeOfDay, Long>> {
}
