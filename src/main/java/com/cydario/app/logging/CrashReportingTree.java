package com.cydario.app.logging;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * The logging tree of non-debug builds (CydarioApplication plants it): warnings and errors go to
 * Crashlytics as log lines, and an exception logged with them is recorded as a non-fatal report.
 * Lower priorities are dropped.
 */
public final class CrashReportingTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority < Log.WARN) {
            return;
        }
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(message);
        if (t != null) {
            crashlytics.recordException(t);
        }
    }
}
