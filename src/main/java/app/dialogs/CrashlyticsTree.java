/*
 * Timber tree that sends every message except verbose and debug to Crashlytics as a log line,
 * prefixed with "tag: " when a tag is given, and records any attached throwable as a non-fatal
 * exception.
 */
package app.dialogs;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CrashlyticsTree extends Timber.Tree {
    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Verbose (2) and debug (3) messages are not sent
        if (!(priority == 2 || priority == 3)) {
            // Any error thrown by the Crashlytics calls is swallowed, so a logging call does not
            // fail because of reporting.
            try {
                if (tag != null) {
                    FirebaseCrashlytics.getInstance().log(tag + ": " + message);
                } else {
                    FirebaseCrashlytics.getInstance().log(message);
                }
                if (throwable != null) {
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
