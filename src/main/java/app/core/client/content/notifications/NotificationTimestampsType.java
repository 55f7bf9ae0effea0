/*
 * Keeps the generic type HashMap<String, NotificationTimestamp> at runtime, so Gson can rebuild
 * such a map from JSON.
 */
package app.core.client.content.notifications;

import com.cydario.playerapi.model.notifications.NotificationTimestamp;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class NotificationTimestampsType extends TypeToken<HashMap<String, NotificationTimestamp>> { }
