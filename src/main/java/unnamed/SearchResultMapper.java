/*
 * Turns an API response into a one-item Observable holding a Search, built from the response's
 * modules and the query string captured at construction. Both ids run the same steps.
 */
package unnamed;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.model.search.Search;
import com.cydario.app.repositories.models.ApiGenericResponse;

import java.util.ArrayList;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultMapper<T, R> implements Function {
    public final int id;
    /**
     * Cast to String on each call; a query of any other type throws a ClassCastException.
     */
    public final Object query;

    public SearchResultMapper(int i, Object obj) {
        this.id = i;
        this.query = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                ApiGenericResponse apiGenericResponse = (ApiGenericResponse) obj;
                Intrinsics.checkNotNullParameter(apiGenericResponse, "apiGenericResponse");
                ModuleResponse moduleResponse = apiGenericResponse.getModuleResponse();
                // A response without a module response throws here instead of producing an empty
                // Search.
                Intrinsics.checkNotNullExpressionValue(moduleResponse, "apiGenericResponse.moduleResponse");
                ArrayList<com.cydario.playerapi.modules.Module> modules = moduleResponse.getModules();
                // ObservableJust emits this single Search and then completes, so each response
                // yields exactly one result downstream.
                return new ObservableJust<>(new Search(modules, (String) this.query));
            case 1:
                ApiGenericResponse apiGenericResponse2 = (ApiGenericResponse) obj;
                Intrinsics.checkNotNullParameter(apiGenericResponse2, "apiGenericResponse");
                ModuleResponse moduleResponse2 = apiGenericResponse2.getModuleResponse();
                Intrinsics.checkNotNullExpressionValue(moduleResponse2, "apiGenericResponse.moduleResponse");
                ArrayList<com.cydario.playerapi.modules.Module> modules2 = moduleResponse2.getModules();
                return new ObservableJust<>(new Search(modules2, (String) this.query));
            default:
                throw null;
        }
    }
}
