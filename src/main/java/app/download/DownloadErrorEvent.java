/*
 * Immutable error-stream event holding the identifiers, an integer state and an optional
 * DownloadError.
 */
package app.download;

import app.identifiers.Identifiers;

import com.cydario.playerapi.repositories.error.DownloadError;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadErrorEvent {
    public final DownloadError error;
    public final Identifiers identifier;
    public final int state;

    // Variant without an error; the error is always left empty
    public DownloadErrorEvent(Identifiers identifier, int state2, DownloadError error2, int defaults) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.identifier = identifier;
        this.state = state2;
        this.error = null;
    }

    /**
     * error2 may be null; DownloadRepository.notifyError passes null for every state other than 3
     * unless the cause already is a DownloadError.
     */
    public DownloadErrorEvent(Identifiers identifier, int state2, DownloadError error2) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.identifier = identifier;
        this.state = state2;
        this.error = error2;
    }
}
