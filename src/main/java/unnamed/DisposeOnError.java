/*
 * A Kotlin one-argument callback that cancels the held Retrofit Call whenever it is invoked with a
 * Throwable, then returns Unit. Cases 0, 1 and 2 behave the same, and any other caseId throws
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import retrofit2.Call;

public final class DisposeOnError extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public final int caseId;

    public DisposeOnError(int i, Object obj) {
        super(1);
        this.caseId = i;
        this.call = obj;
    }

    public final Object call;

    @Override
    public final kotlin.Unit invoke(Throwable throwable) {
        // The throwable is never inspected; each invocation cancels the call.
        int i = this.caseId;
        if (i == 0) {
            ((Call) this.call).cancel();
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            ((Call) this.call).cancel();
            return kotlin.Unit.INSTANCE;
        } else if (i == 2) {
            ((Call) this.call).cancel();
            return kotlin.Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
