package com.cydario.playerapi.manager;

import android.text.TextUtils;

import com.cydario.base.interfaces.storage.KeyValueStore;
import com.cydario.playerapi.model.notifications.NotificationTimestamp;
import com.google.gson.Gson;

import java.util.HashMap;

import app.core.client.content.notifications.NotificationTimestampsType;

/**
 * The shows' notification timestamps, kept as one JSON map under "key-timestamp" in the given
 * store. A show seen for the first time gets a new timestamp (now); close() writes the map back,
 * with the timestamps the check moved forward.
 */
public final class CydarioDatabase {
    public final KeyValueStore store;
    public final HashMap<String, NotificationTimestamp> timestamps;

    public CydarioDatabase(KeyValueStore store) {
        this.store = store;
        String json = store.getString("key-timestamp");
        HashMap<String, NotificationTimestamp> stored = TextUtils.isEmpty(json) ? null
                : new Gson().<HashMap<String, NotificationTimestamp>>fromJson(json, new NotificationTimestampsType().getType());
        this.timestamps = stored != null ? stored : new HashMap<>();
    }

    public NotificationTimestamp getNotificationTimestamp(String channelId) {
        NotificationTimestamp timestamp = timestamps.get(channelId);
        if (timestamp == null) {
            timestamp = new NotificationTimestamp(channelId);
            timestamps.put(channelId, timestamp);
        }
        return timestamp;
    }

    public void close() {
        store.putString("key-timestamp", new Gson().toJson(timestamps));
    }
}
