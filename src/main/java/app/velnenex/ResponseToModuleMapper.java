/*
 * Wraps the parent's toModuleResponse(response, 0) result in Observable.just, so a flatMap stage
 * can turn an ApiResponse into a single ModuleResponse.
 */
package app.velnenex;

import com.cydario.app.repositories.models.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseToModuleMapper<T, R> implements Function<T, R> {

    public final ShowRepository parent;

    public ResponseToModuleMapper(ShowRepository parent) {
        this.parent = parent;
    }

    @Override
    public Object apply(Object obj) {
        // Input of any other type throws ClassCastException.
        ApiResponse response = (ApiResponse) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        return Observable.just(this.parent.toModuleResponse(response, 0));
    }
}
