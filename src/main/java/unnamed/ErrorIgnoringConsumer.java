/*
 * An RxJava Consumer that drops a Throwable. For caseId 0 or 1 it only casts the argument, so a
 * non-Throwable fails with ClassCastException; any other caseId throws NullPointerException.
 */
package unnamed;

public final class ErrorIgnoringConsumer<T> implements io.reactivex.functions.Consumer {
    public final int caseId;
    /**
     * The class holds no state beyond caseId, so one instance can serve any number of
     * subscriptions.
     */
    public static final ErrorIgnoringConsumer CASE_ZERO = new ErrorIgnoringConsumer(0);
    public static final ErrorIgnoringConsumer CASE_ONE = new ErrorIgnoringConsumer(1);

    public ErrorIgnoringConsumer(int i) {
        this.caseId = i;
    }

    // The error is deliberately ignored.
    @Override
    public final void accept(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            Throwable throwable = (Throwable) obj;
        } else if (i == 1) {
            Throwable throwable2 = (Throwable) obj;
        } else {
            throw null;
        }
    }
}
