/*
 * Wraps an ApiResponse into a ModuleResponse for the page number fixed at construction, with a
 * copied module list and the response's next page, and emits it as a one-item observable.
 */
package app.velnenex;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.repositories.models.ApiResponse;

import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

public final class ModuleResponseMapper implements Function {
    public final int page;
    public final ServiceHolder repository;

    public ModuleResponseMapper(ServiceHolder serviceHolder, int page) {
        this.repository = serviceHolder;
        this.page = page;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        ServiceHolder serviceHolder = this.repository;
        int page = this.page;
        ApiResponse response = (ApiResponse) obj;
        // Only checks that a ServiceHolder was supplied; it throws NullPointerException before the
        // response is read.
        Objects.requireNonNull(serviceHolder);
        return new ObservableJust<>(new ModuleResponse(new ArrayList(response.getModules()), page, response.getNextPage()));
    }
}
