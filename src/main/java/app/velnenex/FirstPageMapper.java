/*
 * Wraps an ApiResponse's modules and next page into a ModuleResponse whose page number is fixed at
 * 0, then emits it as a one-item observable.
 */
package app.velnenex;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.repositories.models.ApiResponse;

import java.util.ArrayList;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

public final class FirstPageMapper implements Function {
    public final ServiceHolder repository;

    public FirstPageMapper(ServiceHolder serviceHolder) {
        this.repository = serviceHolder;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Copying the modules into a new ArrayList keeps later changes to the ModuleResponse's
        // list from reaching the ApiResponse's own list.
        return new ObservableJust<>(new ModuleResponse(new ArrayList(((ApiResponse) obj).getModules()), 0, ((ApiResponse) obj).getNextPage()));
    }
}
