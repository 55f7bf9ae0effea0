/*
 * Turns download callbacks into three shared RxJava streams: entity events, progress events and
 * error events. Each stream is built from an ObservableOnSubscribe that writes its emitter back
 * into a field here, and the notify methods push through whichever emitter is currently set. Until
 * a stream has a subscriber its emitter is null and events sent to it are dropped, not buffered.
 * notifyProgress calls notifyState, which calls notifyError, so one progress call can produce both
 * an entity event and an error-stream event.
 */
package app.download;

import app.identifiers.Identifiers;
import app.core.player.media.download.DownloadRequest;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.repositories.error.DownloadError;
import com.cydario.playerapi.repositories.error.DownloadErrorType;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Publishes download progress, entity and error events as observable streams
 */
public final class DownloadRepository {
    /**
     * These emitters are written by DownloadSubscribe, EpisodeProgressSubscribe and ErrorSubscribe
     * when their stream is subscribed, and are replaced on each fresh subscription.
     */
    public ObservableEmitter<DownloadEntityEvent> entityEventEmitter;
    public ObservableEmitter<DownloadProgressEvent> entityEmitter;
    public ObservableEmitter<DownloadErrorEvent> errorEmitter;
    public final Observable<DownloadProgressEvent> entityEvents;
    public final Observable<DownloadEntityEvent> downloadEntityEvents;
    public final Observable<DownloadErrorEvent> errors;

    public final void notifyProgress(CydarioEntity entity, int progress) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        ObservableEmitter<DownloadEntityEvent> emitter = this.entityEventEmitter;
        if (emitter != null) {
            emitter.onNext(new DownloadEntityEvent(entity, progress, true));
        }
        Identifiers identifiers = entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
        // The progress value is passed on as the state; for example, progress 3 reaches
        // notifyError as state 3 and yields an UNKNOWN error event.
        notifyState(identifiers, progress);
    }

    public final void notifyState(Identifiers identifier, int state) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        notifyError(identifier, state, null);
    }

    public final void notifyError(Identifiers identifier, int state, Throwable throwable) {
        DownloadError downloadError;
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        // An existing DownloadError is passed through unchanged. Otherwise only state 3 gets a new
        // UNKNOWN error with code -1 wrapping the throwable, which may be null, and any other
        // state carries no error.
        if (throwable == null || !(throwable instanceof DownloadError)) {
            downloadError = state == 3 ? new DownloadError(DownloadErrorType.UNKNOWN, -1, throwable, DownloadRequest.DownloadSource.MANUAL, null) : null;
        } else {
            downloadError = (DownloadError) throwable;
        }
        if (3 == state) {
            Object[] objArr = new Object[0];
            Timber.e("Download failed for " + identifier.showId + ", " + identifier.episodeId, objArr);
        }
        ObservableEmitter<DownloadErrorEvent> emitter = this.errorEmitter;
        if (emitter != null) {
            emitter.onNext(new DownloadErrorEvent(identifier, state, downloadError));
        }
    }

    public final void notifyQueued(CydarioEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        ObservableEmitter<DownloadEntityEvent> emitter = this.entityEventEmitter;
        if (emitter != null) {
            emitter.onNext(new DownloadEntityEvent(entity, 0, false));
        }
    }

    public DownloadRepository() {
        // publish().refCount() shares one upstream among all subscribers. The first subscriber
        // runs the subscribe callback that sets the emitter. When the last subscriber leaves, the
        // upstream is disposed, so a later subscriber runs the callback again and installs a new
        // emitter. subscribeOn the main thread makes that assignment happen on the main thread.
        Observable progressStream = new ObservableCreate<>(new EpisodeProgressSubscribe<>(this)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).publish().refCount();
        Intrinsics.checkNotNullExpressionValue(progressStream, "Observable\n             \u2026           .autoConnect()");
        this.entityEvents = progressStream;
        Observable entityStream = new ObservableCreate<>(new DownloadSubscribe<>(this)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).publish().refCount();
        Intrinsics.checkNotNullExpressionValue(entityStream, "Observable\n             \u2026           .autoConnect()");
        this.downloadEntityEvents = entityStream;
        Observable errorStream = new ObservableCreate<>(new ErrorSubscribe<>(this)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).publish().refCount();
        Intrinsics.checkNotNullExpressionValue(errorStream, "Observable\n             \u2026           .autoConnect()");
        this.errors = errorStream;
    }
}
