/*
 * Stateless zip function, shared through INSTANCE, that merges two loading flags into one: the
 * result is true only when both the feed flag and the recommendations flag are true, and a null
 * flag throws.
 */
package app.deeplink;

public final class CompletionCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final CompletionCombiner INSTANCE = new CompletionCombiner<>();

    @Override
    public Object apply(Object bool, Object bool2) {
        Boolean bool3 = (Boolean) bool;
        Boolean bool4 = (Boolean) bool2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bool3, "feedComplete");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bool4, "recommendationsComplete");
        return Boolean.valueOf(bool3.booleanValue() && bool4.booleanValue());
    }
}
