/*
 * Converts one episodes API response into a ModuleResponse carrying the page number it was built
 * with, wrapped in a one-item Observable for a flatMap.
 */
package app.velnenex;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.repositories.models.ApiResponse;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodesResponseMapper<T, R> implements Function {
    public final ShowRepository parent;
    public final int page;

    public EpisodesResponseMapper(ShowRepository showRepository, int i) {
        this.parent = showRepository;
        this.page = i;
    }

    @Override
    public Object apply(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // The page is passed through unchanged; the next-page value comes from the response.
        ModuleResponse moduleResponse = this.parent.toModuleResponse(apiResponse, this.page);
        return new ObservableJust<>(moduleResponse);
    }
}
