/*
 * Rebuilds a playable StitchedEpisode from a download saved on disk, as a flatMap step that gets
 * an entity and emits one episode. It reads episode.json from the episode's download folder.
 * Depending on the download row's old-format flag, it either builds a minimal timeline in memory
 * or parses the stored entity and metadata. In both branches the result pairs the entity parsed
 * from the file with Metadata and an AdImpressionTracker. That tracker is built from the
 * repository's StatsRepository with an empty tracking map, so no ad tracking URLs come from the
 * file.
 */
package app.download.stats;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.DownloadItem;
import com.cydario.playerapi.player.Metadata;
import com.cydario.playerapi.player.StitchedEpisode;

import app.player.api.Callback;
import app.player.api.Request;
import app.service.ServiceLocator;
import app.cast.audio.JsonArrayWrapper;
import app.cast.audio.JsonObjectWrapper;
import player.ads.impression.AdImpressionTracker;
import player.ads.impression.TrackingUrls;
import app.timeline.MetadataParser;
import app.util.AppHelpers;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EpisodeMapperFromDownload<T, R> implements Function {
    public final DownloadItem downloadItem;
    public final StitchedEpisodeRepository repository;
    /**
     * Passed unchanged to AdImpressionTracker; StitchedEpisodeRepository supplies the
     * remote-config media ad flag here.
     */
    public final boolean adsEnabled;

    public EpisodeMapperFromDownload(StitchedEpisodeRepository stitchedEpisodeRepository, DownloadItem downloadItem, boolean z) {
        this.repository = stitchedEpisodeRepository;
        this.downloadItem = downloadItem;
        this.adsEnabled = z;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws JSONException {
        StitchedEpisode stitchedEpisode;
        CydarioEntity cydarioEntity = (CydarioEntity) obj;
        Intrinsics.checkNotNullParameter(cydarioEntity, "entity1");
        // The flag comes from the download row, not from the incoming entity, and decides which
        // layout of episode.json is expected below.
        boolean oldEpisodeFormat = this.downloadItem.getOldEpisodeFormat();
        StatsRepository statsRepository = this.repository.statsRepository;
        boolean z = this.adsEnabled;
        Intrinsics.checkNotNullParameter(cydarioEntity, "entity");
        Intrinsics.checkNotNullParameter(statsRepository, "statsRepository");
        // The file is read from AppHelpers.getDownloadFolderPath()/channel/episode/episode.json, with both ids passed through
        // AppHelpers.toFolderName.
        String episodePath = AppHelpers.toFolderName(cydarioEntity.getChannelId()) + "/" + AppHelpers.toFolderName(cydarioEntity.getId());
        File file = new File(AppHelpers.getDownloadFolderPath() + "/" + episodePath);
        // If the file is missing or unreadable, readText throws out of apply, and flatMap turns
        // that into onError for the stream.
        String text = kotlin.io.FilesKt.readText(new File(file, "episode.json"), kotlin.text.Charsets.UTF_8);
        JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper(text);
        LinkedHashMap<String, TrackingUrls> linkedHashMap = new LinkedHashMap<>();
        // The tracker gets the incoming entity, not the one parsed from disk, and an empty map, so
        // it has no per-ad URLs to report.
        AdImpressionTracker adEventTracker = new AdImpressionTracker(statsRepository, cydarioEntity, linkedHashMap, z);
        // In the old layout the whole file is the serialized entity and no metadata is stored, so
        // a metadata object is built in memory.
        if (oldEpisodeFormat) {
            CydarioEntity cydarioEntity2 = ServiceLocator.parseJson(CydarioEntity.class, text);
            JsonObjectWrapper jsonObjectWrapper2 = new JsonObjectWrapper();
            // Both the metadata duration and the single timeline item's duration come from the
            // incoming entity. For example, an entity of 1800.0 gives one image item from 0 to
            // 1800, starting at 0 in both stitch and episode time.
            double duration = cydarioEntity.getDuration();
            try {
                jsonObjectWrapper2.json.put("duration", duration);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            double duration2 = cydarioEntity.getDuration();
            JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", "image");
            jSONObject.put("isInteractiveMedia", false);
            jSONObject.put("isDynamic", false);
            jSONObject.put("duration", duration2);
            jSONObject.put("startInStitch", 0.0d);
            jSONObject.put("startInEpisode", 0.0d);
            jSONObject.put("payload", new JSONObject());
            jSONArray.put(jSONObject);
            try {
                // The array is copied through its text before being stored. If that throws, the
                // error is only printed and the metadata is left without a timeline.
                JSONArray jSONArray2 = new JSONArray(jSONArray.toString());
                jsonObjectWrapper2.json.put("timeline", jSONArray2);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            // The first blings item whose type is BlingAudio supplies the audio value. With no
            // blings array or no such item, the empty starting value is passed on.
            Callback array = jsonObjectWrapper.getArray("blings");
            String str = "";
            if (array != null) {
                JsonArrayWrapper jsonArrayWrapper = (JsonArrayWrapper) array;
                int length = jsonArrayWrapper.length();
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    JsonObjectWrapper jsonObjectWrapper3 = (JsonObjectWrapper) jsonArrayWrapper.getObject(i);
                    if (Intrinsics.areEqual("BlingAudio", jsonObjectWrapper3.json.optString("type"))) {
                        str = jsonObjectWrapper3.json.optString("audio");
                        Intrinsics.checkNotNullExpressionValue(str, "bling.getString(FIELD_AUDIO)");
                        break;
                    }
                    i++;
                }
            }
            // Old downloads keep no headers, so an empty map is passed.
            Metadata metadata = MetadataParser.metadataFromJsonWithHeaders(jsonObjectWrapper2, str, kotlin.collections.MapsKt.emptyMap());
            Intrinsics.checkNotNullExpressionValue(cydarioEntity2, "cydarioEntity");
            stitchedEpisode = new StitchedEpisode(cydarioEntity2, metadata, adEventTracker);
        } else {
            // In the newer layout the file holds separate entity and metadata objects. The entity
            // is turned back into text and parsed, while the metadata's url and optional headers
            // feed MetadataParser.
            CydarioEntity cydarioEntity2 = ServiceLocator.parseJson(CydarioEntity.class, jsonObjectWrapper.getObject("entity").toString());
            Request metadataObject = jsonObjectWrapper.getObject("metadata");
            Intrinsics.checkNotNullExpressionValue(metadataObject, "metadataObject");
            JsonObjectWrapper jsonObjectWrapper4 = (JsonObjectWrapper) metadataObject;
            // optString is used, so a missing url does not throw here.
            String optString = jsonObjectWrapper4.json.optString("url");
            Intrinsics.checkNotNullExpressionValue(optString, "metadataObject.getString(\"url\")");
            Metadata metadata = MetadataParser.metadataFromJson(metadataObject, optString, jsonObjectWrapper4.getObject("headers"));
            Intrinsics.checkNotNullExpressionValue(cydarioEntity2, "cydarioEntity");
            stitchedEpisode = new StitchedEpisode(cydarioEntity2, metadata, adEventTracker);
        }
        // Wrapped in a one-item Observable because flatMap needs an ObservableSource.
        return new ObservableJust<>(stitchedEpisode);
    }
}
