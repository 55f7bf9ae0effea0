/*
 * Producers push values into the BehaviorSubject fields, mostly through the emit methods, and
 * consumers subscribe to the matching Observable fields built in the constructor. Each of those
 * streams is observed on the Android main thread. Most of them pass through a filter constructed
 * with this hub, so the filter can reach hub state such as episode and entity. Because the
 * subjects are BehaviorSubjects, a new subscriber first receives the latest value. The emit
 * methods for progress, duration and markers drop a value equal to the current one.
 */
package app.download;

import app.identifiers.Identifiers;
import app.cast.audio.Chapter;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerapi.player.timeline.IDynamicMarker;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;
import io.reactivex.ObservableEmitter;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hub that publishes episode state changes (progress, duration, playstate, markers, entities,
 * chapters and timeline media) to its observers.
 */
public class EpisodeStateHub {

    public StitchedEpisode episode;

    /**
     * Starts as an empty entity rather than null; emitEntity replaces it.
     */
    public CydarioEntity entity = new CydarioEntity();

    public BehaviorSubject<EpisodeProgress> progressSubject = BehaviorSubject.create();

    public BehaviorSubject<DownloadDuration> durationSubject = BehaviorSubject.create();

    public BehaviorSubject<EpisodePlaystateChange> playstateSubject = BehaviorSubject.create();

    public BehaviorSubject<IDynamicMarker> dynamicMarkerSubject = BehaviorSubject.create();

    public final BehaviorSubject<StitchedEpisode> loadingSuccessSubject = BehaviorSubject.create();

    public final BehaviorSubject<CydarioEntity> entityAddedSubject = BehaviorSubject.create();

    public final BehaviorSubject<Map<String, ArrayList<Chapter>>> chaptersAddedSubject = BehaviorSubject.create();

    public final BehaviorSubject<InteractiveMedia> interactiveMediaSubject = BehaviorSubject.create();

    /**
     * Subscribers should use these streams rather than the subjects, since only these apply the
     * main-thread scheduling and the filters.
     */
    public final Observable<EpisodeProgress> progress;

    public final Observable<DownloadDuration> duration;

    public final Observable<EpisodePlaystateChange> playstate;

    public final Observable<IDynamicMarker> dynamicMarker;

    public final Observable<StitchedEpisode> loadingSuccess;

    public final Observable<CydarioEntity> entityAdded;

    public final Observable<DownloadEntityRecord> nowPlaying;

    public ObservableEmitter<DownloadEntityRecord> nowPlayingEmitter;

    public final Observable<ArrayList<Chapter>> chapters;

    public final Observable<InteractiveMedia> interactiveMedia;

    public EpisodeStateHub() {
        Observable<EpisodeProgress> progressObservable = this.progressSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new EpisodeProgressFilter(this));
        Intrinsics.checkNotNullExpressionValue(progressObservable, "progressSubject\n        \u2026.showId\n                }");
        this.progress = progressObservable;

        Observable<DownloadDuration> durationObservable = this.durationSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new EpisodeDurationFilter(this));
        Intrinsics.checkNotNullExpressionValue(durationObservable, "durationSubject\n        \u2026.showId\n                }");
        this.duration = durationObservable;

        // Unlike the other streams, this one is not filtered and subscribes on the computation
        // scheduler, so every playstate change reaches subscribers whatever its episode.
        Observable<EpisodePlaystateChange> playstateObservable = this.playstateSubject.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(playstateObservable, "playstateSubject\n       \u2026dSchedulers.mainThread())");
        this.playstate = playstateObservable;

        Observable<IDynamicMarker> dynamicMarkerObservable = this.dynamicMarkerSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new AdFreeMarkerFilter(this));
        Intrinsics.checkNotNullExpressionValue(dynamicMarkerObservable, "dynamicMarkerSubject\n   \u2026wingSponsor() ?: false) }");
        this.dynamicMarker = dynamicMarkerObservable;

        Observable<StitchedEpisode> loadingSuccessObservable =
            this.loadingSuccessSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new StitchedEpisodeFilter(this));
        Intrinsics.checkNotNullExpressionValue(loadingSuccessObservable, "loadingSuccessSubject\n  \u2026ity.identifiers.cydarioId }");
        this.loadingSuccess = loadingSuccessObservable;

        Observable<CydarioEntity> entityAddedObservable =
            this.entityAddedSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new CydarioEntityFilter(this));
        Intrinsics.checkNotNullExpressionValue(entityAddedObservable, "entityAddedSubject\n     \u2026ity.identifiers.cydarioId }");
        this.entityAdded = entityAddedObservable;

        ChapterSourceSubscribe nowPlayingSource = new ChapterSourceSubscribe(this);

        // publish().refCount() shares one upstream among all subscribers. It starts on the first
        // subscription and is disposed when the last subscriber leaves, so a later subscriber
        // starts it again.
        Observable<DownloadEntityRecord> nowPlayingObservable = new ObservableCreate(nowPlayingSource)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .publish()
            .refCount();
        Intrinsics.checkNotNullExpressionValue(nowPlayingObservable, "Observable\n             \u2026           .autoConnect()");
        this.nowPlaying = nowPlayingObservable;

        // Chapter maps pass the filter first and are then mapped by EntityListMapper to a chapter
        // list.
        Observable<ArrayList<Chapter>> chapterObservable =
            this.chaptersAddedSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new ContainsEntityFilter(this)).map(new EntityListMapper(this));
        Intrinsics.checkNotNullExpressionValue(chapterObservable, "chaptersAddedSubject\n   \u2026ty.identifiers.cydarioId) }");
        this.chapters = chapterObservable;

        Observable<InteractiveMedia> interactiveMediaObservable =
            this.interactiveMediaSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new InteractiveMediaFilter(this));
        Intrinsics.checkNotNullExpressionValue(interactiveMediaObservable, "interactiveMediaSubject\n\u2026ity.identifiers.cydarioId }");
        this.interactiveMedia = interactiveMediaObservable;
    }

    /**
     * Suppresses the emission when the latest value has the same duration, comparing only the
     * number and not the identifier. After 120.0 for one episode, emitDuration(120.0, other) emits
     * nothing. Because == is used on doubles, NaN never matches and is always emitted.
     */
    public final void emitDuration(double duration, Identifiers identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        if (this.durationSubject.hasValue()) {
            DownloadDuration currentDuration = this.durationSubject.getValue();
            if (currentDuration != null && currentDuration.duration == duration) {
                return;
            }
        }

        this.durationSubject.onNext(new DownloadDuration(identifier, duration));
    }

    public final void emitDynamicMarker(IDynamicMarker dynamicMarker) {
        Intrinsics.checkNotNullParameter(dynamicMarker, "dynamicMarker");
        // Compared with equals against the latest marker; with no value yet, getValue is null, so
        // the first marker is always emitted.
        if (!Intrinsics.areEqual(this.dynamicMarkerSubject.getValue(), dynamicMarker)) {
            this.dynamicMarkerSubject.onNext(dynamicMarker);
        }
    }

    /**
     * Same rule as emitDuration: a progress equal to the last one emitted is dropped whatever the
     * identifier, so 0.5 followed by 0.5 for another episode yields one event.
     */
    public final void emitProgress(double progress, Identifiers identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        if (this.progressSubject.hasValue()) {
            EpisodeProgress currentProgress = this.progressSubject.getValue();
            if (currentProgress != null && currentProgress.progress == progress) {
                return;
            }
        }

        this.progressSubject.onNext(new EpisodeProgress(identifier, progress));
    }

    /**
     * The field is set before onNext, so code that reads entity while the emission is being
     * delivered sees the new value.
     */
    public final void emitEntity(CydarioEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        this.entity = entity;
        this.entityAddedSubject.onNext(entity);
    }
}
