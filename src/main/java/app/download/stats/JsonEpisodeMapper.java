/*
 * This is the second stage of the network path. It takes the stitched-episode JSON returned after
 * the JWT request and turns it into a one-item Observable of StitchedEpisode. It reads the media
 * file URL, the optional headers and the optional per-ad tracking URLs from media. Metadata is
 * parsed from the top level, and the entity is rebuilt from the response. Only the seek time
 * carries over from the entity the mapper was built with.
 */
package app.download.stats;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.Metadata;
import com.cydario.playerapi.player.StitchedEpisode;

import app.player.api.Request;
import app.service.ServiceLocator;
import app.cast.audio.JsonObjectWrapper;
import player.ads.impression.AdImpressionTracker;
import player.ads.impression.TrackingUrls;
import app.timeline.MetadataParser;
import com.google.gson.JsonObject;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Builds a StitchedEpisode from the response: media holds mediaFile, headers and ads, while
 * metadata and cydario sit at the top level.
 */
public final class JsonEpisodeMapper<T, R> implements Function {
    public final CydarioEntity entity;
    public final StitchedEpisodeRepository repository;
    /**
     * Passed straight to AdImpressionTracker; StitchedEpisodeRepository supplies the remote-config
     * media ad flag here.
     */
    public final boolean adsEnabled;

    public JsonEpisodeMapper(StitchedEpisodeRepository stitchedEpisodeRepository, CydarioEntity cydarioEntity, boolean z) {
        this.repository = stitchedEpisodeRepository;
        this.entity = cydarioEntity;
        this.adsEnabled = z;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        JsonObject sVar = (JsonObject) obj;
        Intrinsics.checkNotNullParameter(sVar, "jsonObject");
        // The Gson tree is turned into text and parsed again into a JsonObjectWrapper, whose
        // getObject and json accessors the rest of apply uses.
        JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper(sVar.toString());
        Request object = jsonObjectWrapper.getObject("media");
        Intrinsics.checkNotNullExpressionValue(object, "json.getJsonObject(\"media\")");
        Intrinsics.checkNotNullParameter(object, "json");
        LinkedHashMap<String, TrackingUrls> linkedHashMap = new LinkedHashMap<>();
        JsonObjectWrapper jsonObjectWrapper2 = (JsonObjectWrapper) object;
        // ads is optional; without it the tracking map stays empty. Each key whose getObject
        // result is non-null becomes one TrackingUrls entry, in the order keys() yields them.
        Request object2 = jsonObjectWrapper2.getObject("ads");
        if (object2 != null) {
            JsonObjectWrapper jsonObjectWrapper3 = (JsonObjectWrapper) object2;
            Iterator<String> it = null;
            try {
                it = jsonObjectWrapper3.json.keys();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Intrinsics.checkNotNullExpressionValue(it, "keys");
            while (it.hasNext()) {
                String next = it.next();
                Request object3 = jsonObjectWrapper3.getObject(next);
                if (object3 != null) {
                    Intrinsics.checkNotNullExpressionValue(next, "key");
                    linkedHashMap.put(next, new TrackingUrls(object3));
                }
            }
        }
        // optString is used, so a missing mediaFile does not throw here and reaches MetadataParser
        // as the media URL.
        String optString = jsonObjectWrapper2.json.optString("mediaFile");
        Intrinsics.checkNotNullExpressionValue(optString, "json.getString(\"mediaFile\")");
        Request headers = jsonObjectWrapper2.getObject("headers");
        Intrinsics.checkNotNullParameter(optString, "mediaFile");
        Intrinsics.checkNotNullParameter(linkedHashMap, "mediaHashMap");
        Request metadataObject = jsonObjectWrapper.getObject("metadata");
        Intrinsics.checkNotNullExpressionValue(metadataObject, "json.getJsonObject(\"metadata\")");
        Metadata metadata = MetadataParser.metadataFromJson(metadataObject, optString, headers);
        // The entity comes from the response's cydario object, not from the caller.
        CydarioEntity cydarioEntity = ServiceLocator.parseJson(CydarioEntity.class, jsonObjectWrapper.getObject("cydario").toString());
        Intrinsics.checkNotNullExpressionValue(cydarioEntity, "cydarioEntity");
        // Seek time is the only field copied from the caller's entity, so playback resumes where
        // the caller asked while every other field comes from the response.
        cydarioEntity.setSeekTime(this.entity.getSeekTime());
        StitchedEpisode stitchedEpisode = new StitchedEpisode(cydarioEntity, metadata, new AdImpressionTracker(this.repository.statsRepository, cydarioEntity, linkedHashMap, this.adsEnabled));
        return new ObservableJust<>(stitchedEpisode);
    }
}
