/*
 * Migrates the episode saved by an older cache into entities. loadCachedEpisode reads the old
 * store on an io thread and prefers the stored Json model over the stored entity. It clears both
 * keys and emits at most one CachedDataModel on the main thread before completing. A restored
 * progress value is attached only when it was saved for the same episode id.
 */
package com.cydario.playerapi.playlist.migration;

import com.cydario.base.services.ConnectivityChecker;
import com.cydario.base.utils.StringUtils;
import com.cydario.base.interfaces.platform.EpisodeModel;
import com.cydario.base.interfaces.platform.KeyValueStore;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.player.core.CydarioApi;
import com.cydario.player.data.CydarioApiProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CacheManager {

    private static final String TAG = "CacheManager";

    private static final String STORE_CURRENT_EPISODE = "storeCurrentEpisode";
    private static final String FIELD_ID = "id";
    private static final String KEY_CURRENT_EPISODE = "keyCurrentEpisode";
    private static final String KEY_CURRENT_EPISODE_ENTITY = "keyCurrentEpisodeEntity";

    private static final String FIELD_PROGRESS = "progress";
    private static final String KEY_RESTORED_PROGRESS = "RESTORED_PROGRESS";
    private static final String KEY_CYDARIO_ID_RESTORED_PROGRESS = "CYDARIO_ID_RESTORED_PROGRESS";

    /**
     * The work runs again for each subscription; with nothing cached the observable completes
     * without emitting.
     */
    public static Observable<CachedDataModel> loadCachedEpisode(final CydarioApiProvider cydarioApiProvider) {

        // Loads the episode cached in the old key value store and converts it to entities.
        return Observable.create((ObservableOnSubscribe<CachedDataModel>) e -> {
            final KeyValueStore currentEpisodeStoreOld = ConnectivityChecker.createKeyValueStore(STORE_CURRENT_EPISODE);
            CydarioEntity currentEpisodeEntity = null;

            CachedEpisode cachedEpisode = loadEpisodeFromDisk(currentEpisodeStoreOld);

            if (cachedEpisode != null) {
                // Clear the old entries so they are not loaded again

                currentEpisodeStoreOld.put(KEY_CURRENT_EPISODE, null);
                // Both keys are cleared before conversion starts, so an entry that was read is not
                // offered again even if converting it fails.
                currentEpisodeStoreOld.put(KEY_CURRENT_EPISODE_ENTITY, null);

                EpisodeModel jsonCydarioModel = cachedEpisode.getCydarioJsonModel();
                if (jsonCydarioModel != null) {
                    // Progress goes into the Json model first, so the model passed to
                    // createCydario already includes it.
                    long cachedProgress = getCachedProgress(currentEpisodeStoreOld, jsonCydarioModel);
                    jsonCydarioModel.put(FIELD_PROGRESS, cachedProgress);

                    // Json -> model -> entity
                    CydarioApi cydario = cydarioApiProvider.createCydario(jsonCydarioModel);
                    // The Json is turned into an Cydario model first, because the entity is built
                    // from that model.
                    currentEpisodeEntity = new CydarioEntity(cydario);
                } else {
                    // Entity-form caches have no Json model, so no progress lookup is done for
                    // them.
                    currentEpisodeEntity = cachedEpisode.getCydarioEntityModel();
                }

                // The playlist can be null, because the cached episode keeps no list when the
                // saved playlist was empty.
                e.onNext(new CachedDataModel(currentEpisodeEntity, cachedEpisode.getPlaylistItems()));
            }

            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static CachedEpisode loadEpisodeFromDisk(KeyValueStore store) {
        String rawJson = store.getString(KEY_CURRENT_EPISODE);
        // The Json-model key wins, and the entity key is read only when it is empty. The Json form
        // needs createJsonEpisodeModel because the parsed model field is transient and is not read
        // back.
        if (!StringUtils.isEmpty(rawJson)) {
            CachedEpisode cache = ConnectivityChecker.fromJson(CachedEpisode.class, rawJson);
            cache.createJsonEpisodeModel();
            return cache;
        }

        rawJson = store.getString(KEY_CURRENT_EPISODE_ENTITY);
        if (!StringUtils.isEmpty(rawJson)) {
            return ConnectivityChecker.fromJson(CachedEpisode.class, rawJson);
        }

        return null;
    }

    private static long getCachedProgress(KeyValueStore store, EpisodeModel cydarioModel) {
        String idOfRestoredProgress = store.getString(KEY_CYDARIO_ID_RESTORED_PROGRESS);

        // Example: a stored id "abc" and a model id "abc" return the stored long; a different id
        // or no stored id returns 0.
        if (!StringUtils.isEmpty(idOfRestoredProgress)
                && idOfRestoredProgress.equals(cydarioModel.getString(FIELD_ID))) {
            return store.getLong(KEY_RESTORED_PROGRESS);
        }

        return 0;
    }
}
