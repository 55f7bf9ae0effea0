package app.download;

import app.identifiers.Identifiers;
import app.cast.audio.Chapter;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerapi.player.timeline.IDynamicMarker;
import g2.b.Observable;
import g2.b.a0.BehaviorSubject;
import g2.b.u.a.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;

/**
 * Hub that publishes episode state changes (progress, duration, playstate, markers, entities,
 * chapters and timeline media) to its observers.
 */
public class EpisodeStateHub {

    public StitchedEpisode episode;

    /**
     * Starts as an empty entity and is replaced by each emitEntity call.
     */
    public CydarioEntity entity = new CydarioEntity();

    /**
     * The subject fields are public and can be swapped out, but the observables below are built
     * once from the subjects held at construction.
     */
    public BehaviorSubject<EpisodeProgress> progressSubject = new BehaviorSubject<>();

    public BehaviorSubject<DownloadDuration> durationSubject = new BehaviorSubject<>();

    public BehaviorSubject<EpisodePlaystateChange> playstateSubject = new BehaviorSubject<>();

    public BehaviorSubject<IDynamicMarker> dynamicMarkerSubject = new BehaviorSubject<>();

    public final BehaviorSubject<StitchedEpisode> loadingSuccessSubject = new BehaviorSubject<>();

    public final BehaviorSubject<CydarioEntity> entityAddedSubject = new BehaviorSubject<>();

    public final BehaviorSubject<Map<String, ArrayList<Chapter>>> chaptersAddedSubject = new BehaviorSubject<>();

    public final BehaviorSubject<InteractiveMedia> interactiveMediaSubject = new BehaviorSubject<>();

    public final Observable<EpisodeProgress> progress;

    public final Observable<DownloadDuration> duration;

    public final Observable<EpisodePlaystateChange> playstate;

    public final Observable<IDynamicMarker> dynamicMarker;

    public final Observable<StitchedEpisode> loadingSuccess;

    public final Observable<CydarioEntity> entityAdded;

    public final Observable<NowPlayingState> nowPlaying;

    public g2.b.l<NowPlayingState> nowPlayingEmitter;

    public final Observable<ArrayList<Chapter>> chapters;

    public final Observable<InteractiveMedia> interactiveMedia;

    public EpisodeStateHub() {
        // ProgressFilter is given this hub, so what passes can depend on the hub's state when each
        // value arrives.
        Observable<EpisodeProgress> progressObservable = this.progressSubject.t(AndroidSchedulers.a()).n(AndroidSchedulers.a()).i(new ProgressFilter(this));
        i2.n.b.Intrinsics.d(progressObservable, "progressSubject\n        \u2026.showId\n                }");
        this.progress = progressObservable;

        Observable<DownloadDuration> durationObservable = this.durationSubject.t(AndroidSchedulers.a()).n(AndroidSchedulers.a()).i(new DurationFilter(this));
        i2.n.b.Intrinsics.d(durationObservable, "durationSubject\n        \u2026.showId\n                }");
        this.duration = durationObservable;

        // Playstate has no filter, unlike the other streams, so every change pushed to the subject
        // reaches subscribers.
        Observable<EpisodePlaystateChange> playstateObservable = this.playstateSubject.t(g2.b.z.i.b).n(AndroidSchedulers.a());
        i2.n.b.Intrinsics.d(playstateObservable, "playstateSubject\n       \u2026dSchedulers.mainThread())");
        this.playstate = playstateObservable;

        Observable<IDynamicMarker> dynamicMarkerObservable = this.dynamicMarkerSubject.t(AndroidSchedulers.a()).n(AndroidSchedulers.a()).i(new DynamicMarkerFilter(this));
        i2.n.b.Intrinsics.d(dynamicMarkerObservable, "dynamicMarkerSubject\n   \u2026wingSponsor() ?: false) }");
        this.dynamicMarker = dynamicMarkerObservable;

        Observable<StitchedEpisode> loadingSuccessObservable =
            this.loadingSuccessSubject.t(AndroidSchedulers.a()).n(AndroidSchedulers.a()).i(new LoadingSuccessFilter(this));
        i2.n.b.Intrinsics.d(loadingSuccessObservable, "loadingSuccessSubject\n  \u2026ity.identifiers.cydarioId }");
        this.loadingSuccess = loadingSuccessObservable;

        Observable<CydarioEntity> entityAddedObservable =
            this.entityAddedSubject.t(AndroidSchedulers.a()).n(AndroidSchedulers.a()).i(new EntityAddedFilter(this));
        i2.n.b.Intrinsics.d(entityAddedObservable, "entityAddedSubject\n     \u2026ity.identifiers.cydarioId }");
        this.entityAdded = entityAddedObservable;

        // The now-playing stream is built from this source, which is given the hub, not from one
        // of the subjects above.
        NowPlayingSource nowPlayingSource = new NowPlayingSource(this);

        Observable<NowPlayingState> nowPlayingObservable = new g2.b.x.e.e.l(nowPlayingSource)
            .t(AndroidSchedulers.a())
            .n(AndroidSchedulers.a())
            .o()
            .w();
        i2.n.b.Intrinsics.d(nowPlayingObservable, "Observable\n             \u2026           .autoConnect()");
        this.nowPlaying = nowPlayingObservable;

        Observable<ArrayList<Chapter>> chapterObservable =
            this.chaptersAddedSubject.t(AndroidSchedulers.a()).n(AndroidSchedulers.a()).i(new ChaptersFilter(this)).m(new ChaptersMapper(this));
        i2.n.b.Intrinsics.d(chapterObservable, "chaptersAddedSubject\n   \u2026ty.identifiers.cydarioId) }");
        this.chapters = chapterObservable;

        Observable<InteractiveMedia> interactiveMediaObservable =
            this.interactiveMediaSubject.t(AndroidSchedulers.a()).n(AndroidSchedulers.a()).i(new InteractiveMediaFilter(this));
        i2.n.b.Intrinsics.d(interactiveMediaObservable, "interactiveMediaSubject\n\u2026ity.identifiers.cydarioId }");
        this.interactiveMedia = interactiveMediaObservable;
    }

    /**
     * Only the duration value is compared, not the identifier, so another episode reporting an
     * equal duration is dropped too.
     */
    public final void emitDuration(double duration, Identifiers identifier) {
        i2.n.b.Intrinsics.e(identifier, "identifier");
        if (this.durationSubject.x()) {
            DownloadDuration currentDuration = this.durationSubject.w();
            // With doubles, NaN never equals itself, so a NaN duration is emitted every time; 0.0
            // and -0.0 compare equal and are deduplicated.
            if (currentDuration != null && currentDuration.duration == duration) {
                return;
            }
        }

        this.durationSubject.e(new DownloadDuration(identifier, duration));
    }

    /**
     * Passes the marker on only when the check against the held marker fails, so repeats of the
     * current marker are dropped.
     */
    public final void emitDynamicMarker(IDynamicMarker dynamicMarker) {
        i2.n.b.Intrinsics.e(dynamicMarker, "dynamicMarker");
        if (!i2.n.b.Intrinsics.a(this.dynamicMarkerSubject.w(), dynamicMarker)) {
            this.dynamicMarkerSubject.e(dynamicMarker);
        }
    }

    /**
     * Same dedupe rule as emitDuration: the identifier is ignored, so progress 0.0 for a new
     * episode right after 0.0 for the old one is not emitted.
     */
    public final void emitProgress(double progress, Identifiers identifier) {
        i2.n.b.Intrinsics.e(identifier, "identifier");
        if (this.progressSubject.x()) {
            EpisodeProgress currentProgress = this.progressSubject.w();
            if (currentProgress != null && currentProgress.progress == progress) {
                return;
            }
        }

        this.progressSubject.e(new EpisodeProgress(identifier, progress));
    }

    /**
     * The field is set before the subject emits, so it already holds the new entity when any
     * observer receives it.
     */
    public final void emitEntity(CydarioEntity entity) {
        i2.n.b.Intrinsics.e(entity, "entity");
        this.entity = entity;
        this.entityAddedSubject.e(entity);
    }
}
