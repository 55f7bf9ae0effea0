package app.download;

import app.identifiers.Identifiers;
import app.core.player.media.download.DownloadRequest;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.repositories.error.DownloadError;
import com.cydario.playerapi.repositories.error.DownloadErrorType;

/**
 * Publishes download progress, entity and error events as observable streams
 */
public final class DownloadRepository {
    /**
     * Each emitter is null until its stream gets a subscriber, so events sent before then are
     * dropped.
     */
    public g2.b.l<DownloadEntityEvent> entityEventEmitter;
    public g2.b.l<DownloadProgressEvent> entityEmitter;
    public g2.b.l<DownloadErrorEvent> errorEmitter;
    public final g2.b.k<DownloadProgressEvent> entityEvents;
    public final g2.b.k<DownloadEntityEvent> downloadEntityEvents;
    public final g2.b.k<DownloadErrorEvent> errors;

    /**
     * The progress value is also passed on as the state to the error stream, where a value of 3 is
     * logged as a failure.
     */
    public final void notifyProgress(CydarioEntity entity, int progress) {
        i2.n.b.e.e(entity, "entity");
        g2.b.l<DownloadEntityEvent> emitter = this.entityEventEmitter;
        if (emitter != null) {
            ((g2.b.x.e.e.k) emitter).e(new DownloadEntityEvent(entity, progress, true));
        }
        Identifiers identifiers = entity.getIdentifiers();
        i2.n.b.e.d(identifiers, "entity.identifiers");
        notifyState(identifiers, progress);
    }

    public final void notifyState(Identifiers identifier, int state) {
        i2.n.b.e.e(identifier, "identifier");
        notifyError(identifier, state, null);
    }

    /**
     * An existing DownloadError is passed through unchanged. Any other throwable, or none, becomes
     * an UNKNOWN error only when state is 3; otherwise the error is null.
     */
    public final void notifyError(Identifiers identifier, int state, Throwable throwable) {
        DownloadError downloadError;
        i2.n.b.e.e(identifier, "identifier");
        if (throwable == null || !(throwable instanceof DownloadError)) {
            downloadError = state == 3 ? new DownloadError(DownloadErrorType.UNKNOWN, -1, throwable, DownloadRequest.DownloadSource.MANUAL, null, 16, null) : null;
        } else {
            downloadError = (DownloadError) throwable;
        }
        // State 3 is logged as a failure, with the show and episode ids.
        if (3 == state) {
            Object[] objArr = new Object[0];
            o2.a.b.d.b("Download failed for " + identifier.showId + ", " + identifier.episodeId, objArr);
        }
        g2.b.l<DownloadErrorEvent> emitter = this.errorEmitter;
        if (emitter != null) {
            ((g2.b.x.e.e.k) emitter).e(new DownloadErrorEvent(identifier, state, downloadError));
        }
    }

    /**
     * Queued events always carry progress 0 and fromUser false.
     */
    public final void notifyQueued(CydarioEntity entity) {
        i2.n.b.e.e(entity, "entity");
        g2.b.l<DownloadEntityEvent> emitter = this.entityEventEmitter;
        if (emitter != null) {
            ((g2.b.x.e.e.k) emitter).e(new DownloadEntityEvent(entity, 0, false));
        }
    }

    /**
     * Each stream is shared through autoConnect, so its subscribe step, and the emitter it stores,
     * run once for all subscribers.
     */
    public DownloadRepository() {
        g2.b.k progressStream = new g2.b.x.e.e.l<>(new EpisodeProgressSubscribe<>(this)).t(g2.b.u.a.b.a()).n(g2.b.u.a.b.a()).o().w();
        i2.n.b.e.d(progressStream, "Observable\n             \u2026           .autoConnect()");
        this.entityEvents = progressStream;
        g2.b.k entityStream = new g2.b.x.e.e.l<>(new DownloadSubscribe<>(this)).t(g2.b.u.a.b.a()).n(g2.b.u.a.b.a()).o().w();
        i2.n.b.e.d(entityStream, "Observable\n             \u2026           .autoConnect()");
        this.downloadEntityEvents = entityStream;
        g2.b.k errorStream = new g2.b.x.e.e.l<>(new ErrorSubscribe<>(this)).t(g2.b.u.a.b.a()).n(g2.b.u.a.b.a()).o().w();
        i2.n.b.e.d(errorStream, "Observable\n             \u2026           .autoConnect()");
        this.errors = errorStream;
    }
}
