/*
 * An RxJava Consumer that logs a Throwable at error level through Timber, with a fixed message per
 * case for subscribed shows, downloaded shows or search history that could not be retrieved. The
 * three static instances cover the three cases, and nothing else is done with the error. Any other
 * caseId throws NullPointerException.
 */
package unnamed;

import timber.log.Timber;

public final class ErrorLogger<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogger SUBSCRIBED_SHOWS = new ErrorLogger(0);
    public static final ErrorLogger DOWNLOADED_SHOWS = new ErrorLogger(1);
    public static final ErrorLogger SEARCH_HISTORY = new ErrorLogger(2);
    public final int caseId;

    public ErrorLogger(int i) {
        this.caseId = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            Throwable throwable = (Throwable) obj;
            String str = "Could not retrieve subscribed shows";
            Object[] objArr = new Object[0];
            // The throwable is passed to Timber, so its stack trace is logged together with the
            // message.
            Timber.e(throwable, str, objArr);
        } else if (i == 1) {
            Throwable throwable2 = (Throwable) obj;
            String str2 = "Could not retrieve downloaded shows";
            Object[] objArr2 = new Object[0];
            Timber.e(throwable2, str2, objArr2);
        } else if (i == 2) {
            Throwable throwable3 = (Throwable) obj;
            String str3 = "Could not retrieve search history";
            Object[] objArr3 = new Object[0];
            Timber.e(throwable3, str3, objArr3);
        } else {
            throw null;
        }
    }
}
