/*
 * Keeps an ordered list of downloaded episode ids. The order is stored as serialized JSON in one
 * preference store, and each download's JSON is kept under its id in another. The constructor
 * migrates any order saved in the old key format, then loads the list. When no order exists it
 * falls back to the download store's own keys. Reads and removals then work from that in-memory
 * list.
 */
package com.cydario.user.models;

import android.content.Context;

import app.player.api.Handle;
import app.service.ServiceLocator;
import app.cast.audio.SharedPrefsStore;

import java.util.ArrayList;

import timber.log.Timber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Downloads {
    private static final String STORE_DOWNLOADS = "store-downloads";
    private static final String JSON_ARRAY_NAME = "array";
    private static final String STORE_DOWNLOAD_ORDER = "store-downloads-order";
    private static final String KEY_DOWNLOAD_ORDER = "key-downloads-order-new";
    private static final String KEY_DOWNLOAD_ORDER_OLD = "key-downloads-order";

    private ArrayList<String> cydarioIds;
    private Handle store;

    public Downloads() {
        store = ServiceLocator.getHandle(STORE_DOWNLOADS);
        // Migration must run before loading, otherwise the old-format order would be missed and
        // the fallback would rebuild the list from store keys.
        doMigrationIfNecessary();
        loadAcastsFromStorage();
    }

    private void doMigrationIfNecessary() {

        // Check if old order storage contains a saved order and if so, migrate it to the new format with a new key.
        SharedPrefsStore downloadsOrderStore = (SharedPrefsStore) ServiceLocator.getHandle(STORE_DOWNLOAD_ORDER);
        String oldOrders = downloadsOrderStore.getString(KEY_DOWNLOAD_ORDER_OLD);
        if (!isEmpty(oldOrders)) {
            try {
                JSONObject jsonObject = new JSONObject(oldOrders);
                JSONArray array = jsonObject.optJSONArray(JSON_ARRAY_NAME);
                if (array != null) {
                    ArrayList<String> keys = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        keys.add(array.getString(i));
                    }
                    saveDownloadedKeys(keys);
                    // Blanking the old key makes isEmpty true on the next start, so migration runs
                    // once; if the array entry is missing the old value stays and is retried.
                    downloadsOrderStore.putString(KEY_DOWNLOAD_ORDER_OLD, "");
                }
            } catch (JSONException e) {
                Timber.e(e, "error encountered when parsing download order json", new Object[0]);
            }
        }
    }

    private boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }

    private void loadAcastsFromStorage() {
        // Load all id's for use in get
        ArrayList<String> keysCopy = loadDownloadOrder();

        if (keysCopy != null) {
            cydarioIds = keysCopy;
        } else { // for old users which might have downloads without a ordered list
            cydarioIds = new ArrayList<>();
            SharedPrefsStore store = (SharedPrefsStore) this.store;
            // Reads every key of the downloads preference file; SharedPreferences returns them as
            // a map, so the resulting order has no defined sequence.
            Object[] keysObj = (store.context.getSharedPreferences(store.prefsName, Context.MODE_PRIVATE).getAll().keySet()).toArray();
            ArrayList<String> keys = new ArrayList<>();
            for (Object keyObj : keysObj) {
                keys.add((String) keyObj);
            }
            cydarioIds.addAll(keys); //copy order to cydarioIds order
            // Saving here means the next start takes the stored-order path instead of scanning
            // keys again.
            saveDownloadedKeys(cydarioIds); // save acasts to new format
        }
    }

    private ArrayList<String> loadDownloadOrder() {
        SharedPrefsStore downloadsOrderStore = (SharedPrefsStore) ServiceLocator.getHandle(STORE_DOWNLOAD_ORDER);
        String json = downloadsOrderStore.getString(KEY_DOWNLOAD_ORDER);
        // Only a missing or empty string returns null; a stored "[]" parses to an empty list and
        // skips the fallback.
        if (!isEmpty(json)) {
            return ServiceLocator.parseJson(ArrayList.class, json);
        }
        return null;
    }

    private void saveDownloadedKeys(ArrayList<String> keys) {
        if (keys == null) {
            return;
        }

        String json = ServiceLocator.serialize(keys);
        SharedPrefsStore downloadsOrderStore = (SharedPrefsStore) ServiceLocator.getHandle(STORE_DOWNLOAD_ORDER);
        downloadsOrderStore.putString(KEY_DOWNLOAD_ORDER, json);
    }

    public ArrayList<String> getDownloadedAcasts() {

        ArrayList<String> jsonStrings = new ArrayList<>();
        for (int i = 0; i < cydarioIds.size(); i++) {
            // Ids with no stored JSON or an empty value are skipped, so the result can be shorter
            // than the id list while keeping its order.
            String json = ((SharedPrefsStore) store).getString(cydarioIds.get(i));

            if (!isEmpty(json)) {
                jsonStrings.add(json);
            }
        }

        return jsonStrings;
    }

    public boolean hasDownloadedEpisodes() {
        // Counts ids, even ones whose stored JSON is gone.
        return cydarioIds != null && cydarioIds.size() > 0;
    }

    /**
     * The order is rewritten only when the id was listed, while the download's stored entry is
     * removed either way.
     */
    public void removeCydario(String cydarioId) {
        int index = cydarioIds.indexOf(cydarioId);

        if (index > -1) {
            cydarioIds.remove(index);
            saveDownloadedKeys(cydarioIds);
        }

        ((SharedPrefsStore) store).remove(cydarioId);
    }

}
