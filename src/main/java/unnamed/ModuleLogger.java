/*
 * Two shared instances exist, one per network module; log picks the Timber tag from id and writes
 * each message at info level.
 */
package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/** Forwards HTTP log lines to Timber under the owning module's tag. */
public final class ModuleLogger implements HttpLoggingInterceptor.Logger {
    public static final ModuleLogger playerNetwork = new ModuleLogger(0);
    public static final ModuleLogger userData = new ModuleLogger(1);
    public final int id;

    public ModuleLogger(int id) {
        this.id = id;
    }

    @Override
    public final void log(String message) {
        int id = this.id;
        if (id != 0) {
            if (id == 1) {
                // Timber.tag applies to the next log call only, so the tag is set right before
                // each message.
                Timber.tag("UserDataModule").i(message);
                return;
            }
            throw null;
        }
        Timber.tag("PlayerNetworkModule").i(message);
    }
}
