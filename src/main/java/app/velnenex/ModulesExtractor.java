/*
 * A stateless mapper, shared through INSTANCE, that returns an ApiResponse's module list for use
 * in a map step; a null response throws.
 */
package app.velnenex;

import com.cydario.app.repositories.models.ApiResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ModulesExtractor<T, R> implements Function {
    public static final ModulesExtractor INSTANCE = new ModulesExtractor<>();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((ApiResponse) obj, "response");
        return ((ApiResponse) obj).getModules();
    }
}
