// Thin class: e2.f.d.z.i, a class into which R8 merged static functions of several libraries
// (mostly the Kotlin stdlib and kotlinx.coroutines; see NAMES.md). Each member hands on to the
// real function.
package e2.f.d.z;

import com.google.gson.internal.$Gson$Preconditions;
import dagger.internal.Preconditions;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class i {
    private i() {
    }

    public static <T> Continuation<T> L(Continuation<? super T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static boolean V(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static Job X(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        // launch$default: bit 1 of mask takes the default context, bit 2 the default start
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    public static <T> Lazy<T> Y(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> List<T> Z(T element) {
        return CollectionsKt.listOf(element);
    }

    public static CompletableJob a(Job parent, int mask, Object marker) {
        // Job$default: bit 1 of mask takes the default parent, none
        if ((mask & 1) != 0) {
            parent = null;
        }
        return JobKt.Job(parent);
    }

    public static void i(boolean condition) {
        $Gson$Preconditions.checkArgument(condition);
    }

    public static <T> void l(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    public static <T> int p(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static void r0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
