/*
 * Consumes stitched episodes emitted by the player for two owners. For the media session, case 0
 * stores the episode and, when the remote survey config is active, enqueues a survey notification
 * job for each configured show matching the episode's show. For HashedViewModel, case 1 publishes
 * the timeline markers and name, then selects the marker whose hash equals the view model's hash.
 * When the hash is info_marker and no marker matched, it builds an info marker from the current
 * entity and starts a background formatting of its description.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.cydario.app.push.SurveyNotificationService;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.model.SurveyInfo;
import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerapi.player.timeline.BaseMarker;
import com.cydario.playerapi.player.timeline.TimelineMarker;

import app.cast.audio.JsonObjectWrapper;
import app.playback.PlaybackManager;
import app.player.api.Request;
import app.player.notification.PlayerMediaSession;
import app.player.viewmodel.hashed.HashedViewModel;
import app.privacy.PrivacyPolicyRepository;
import app.service.ServiceLocator;

import java.util.ArrayList;

import org.json.JSONException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;
import androidx.core.app.JobIntentService;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class StitchedEpisodeHandler<T> implements Consumer {
    public final int caseIndex;
    public final Object target;

    public StitchedEpisodeHandler(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        SurveyInfo surveyInfo;
        switch (this.caseIndex) {
            case 0:
                StitchedEpisode stitchedEpisode = (StitchedEpisode) obj;
                ((PlayerMediaSession) this.target).episode = stitchedEpisode;
                Intrinsics.checkNotNullExpressionValue(stitchedEpisode, "episode");
                PrivacyPolicyRepository privacyPolicyRepository = ((PlayerMediaSession) this.target).preferences;
                // A null preferences field throws an UninitializedPropertyAccessException naming
                // remoteConfigManager.
                if (privacyPolicyRepository != null) {
                    surveyInfo = null;
                    try {
                        // Any failure while reading or parsing the config leaves surveyInfo null,
                        // which skips the survey without an error.
                        surveyInfo = ServiceLocator.parseJson(SurveyInfo.class, privacyPolicyRepository.remoteConfig.getString("survey_experiment"));
                    } catch (Exception unused) {
                    }
                    if (surveyInfo != null && surveyInfo.isActive()) {
                        // Every matching item enqueues its own job, so repeated entries for one
                        // show enqueue several jobs under the same job id.
                        for (SurveyInfo.SurveyItem surveyItem2 : surveyInfo.getShows()) {
                            if (Intrinsics.areEqual(surveyItem2.getShowId(), stitchedEpisode.getIdentifiers().showId)) {
                                Intent intent = new Intent();
                                // The extras carry the session's entity, not the stitched episode.
                                intent.putExtra("extra_survey_entity", ((PlayerMediaSession) this.target).entity);
                                intent.putExtra("extra_survey_url", surveyItem2.getSurveyUrl());
                                Context applicationContext = ((PlayerMediaSession) this.target).application.getApplicationContext();
                                Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
                                Intrinsics.checkNotNullParameter(applicationContext, "context");
                                Intrinsics.checkNotNullParameter(intent, "work");
                                ComponentName componentName = new ComponentName(applicationContext, SurveyNotificationService.class);
                                JobIntentService.enqueueWork(applicationContext, componentName, 1000, intent);
                            }
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfigManager");
                throw null;
            case 1:
                StitchedEpisode stitchedEpisode2 = (StitchedEpisode) obj;
                ((HashedViewModel) this.target).markers.setValue(stitchedEpisode2.getMetadata().getTimeline());
                ((HashedViewModel) this.target).titles.set(stitchedEpisode2.getName());
                HashedViewModel hashedViewModel = (HashedViewModel) this.target;
                String str = hashedViewModel.hash;
                Intrinsics.checkNotNullParameter(str, "hash");
                // dynamicMarkers is set to true whether or not a marker matches.
                hashedViewModel.dynamicMarkers.set(true);
                ArrayList arrayList = (ArrayList) hashedViewModel.markers.getValue();
                Intrinsics.checkNotNull(arrayList);
                // the first marker carrying the hash is shown if it has a supported type
                for (Object next : arrayList) {
                    BaseMarker marker = (BaseMarker) next;
                    if (!Intrinsics.areEqual(marker.getHash(), str)) {
                        continue;
                    }
                    // Only the first marker with a matching hash is looked at. If its type ordinal
                    // is not 1, 2 or 3, the method returns without changing currentMarker.
                    int ordinal = marker.getMarkerType().ordinal();
                    if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
                        hashedViewModel.currentMarker.setValue(marker);
                    }
                    return;
                }
                // no marker matched: an info marker is built from the current entity
                if (Intrinsics.areEqual(str, "info_marker")) {
                    MutableLiveData tVar = hashedViewModel.currentMarker;
                    PlaybackManager playbackManager = hashedViewModel.playerApi;
                    if (playbackManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                        throw null;
                    }
                    TimelineMarker timelineMarker = null;
                    CydarioEntity currentEntity = playbackManager.getCurrentEntity();
                    // With no current entity, currentMarker is set to null.
                    if (currentEntity != null) {
                        Intrinsics.checkNotNullExpressionValue(currentEntity, "it");
                        // Builds the JSON object
                        // {"type":"info","payload":{"image":…,"description":…}}. If nesting the
                        // payload fails, the exception is printed and the marker is parsed without
                        // a payload.
                        Request json = ServiceLocator.createRequest();
                        ((JsonObjectWrapper) json).put("type", "info");
                        Request request = ServiceLocator.createRequest();
                        ((JsonObjectWrapper) request).put("image", currentEntity.getImage());
                        ((JsonObjectWrapper) request).put("description", currentEntity.getDescription());
                        try {
                            ((JsonObjectWrapper) json).json.put("payload", ((JsonObjectWrapper) request).json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ObservableFromCallable l0Var = new ObservableFromCallable(new HtmlStyler(1, currentEntity.getDescription()));
                        // The description goes through HtmlStyler on the computation scheduler.
                        // The result reaches TextResultConsumer and any error reaches
                        // ErrorConsumer, both on the main thread.
                        Disposable disposable = l0Var.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TextResultConsumer(2, hashedViewModel), new ErrorConsumer(19, hashedViewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        // The subscription is kept in the view model's disposables so it can be
                        // disposed with them.
                        hashedViewModel.disposables.add(disposable);
                        Object parsedMarker = ServiceLocator.parseJson(TimelineMarker.class, json.toString());
                        Intrinsics.checkNotNullExpressionValue(parsedMarker, "Services.createObjectFro\u2026ss.java, json.toString())");
                        timelineMarker = (TimelineMarker) parsedMarker;
                    }
                    // The marker is published right away, while the formatted description arrives
                    // later through the subscription.
                    tVar.setValue(timelineMarker);
                    return;
                } else {
                    return;
                }
            default:
                // Any case index other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
