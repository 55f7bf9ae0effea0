/*
 * A stateless mapper, shared through INSTANCE, that turns an ApiResponse into a one-item
 * observable of its getFirst value; a null response throws.
 */
package app.velnenex;

import com.cydario.app.repositories.models.ApiResponse;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FirstModuleMapper<T, R> implements Function {
    public static final FirstModuleMapper INSTANCE = new FirstModuleMapper<>();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((ApiResponse) obj, "response");
        return Observable.just(((ApiResponse) obj).getFirst());
    }
}
