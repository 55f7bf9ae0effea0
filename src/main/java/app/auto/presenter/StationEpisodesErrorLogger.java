/*
 * Shared stateless error callback for station episode loads. It logs the throwable at info level
 * and prints its stack trace.
 */
package app.auto.presenter;

import timber.log.Timber;

public final class StationEpisodesErrorLogger implements io.reactivex.functions.Consumer {
    public static final StationEpisodesErrorLogger INSTANCE = new StationEpisodesErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        Timber.i("Unable to load station episodes e: " + e, new Object[0]);
        e.printStackTrace();
    }
}
