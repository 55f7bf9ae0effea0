/*
 * An RxJava mapping function that takes a parsed ApiGenericResponse and returns its module
 * response.
 */
package app.cache;

import com.cydario.app.repositories.models.ApiGenericResponse;
import io.reactivex.functions.Function;

public final class ModuleResponseMapper<T, R> implements Function {

    /**
     * Holds no state, so one instance is shared.
     */
    public static final ModuleResponseMapper INSTANCE = new ModuleResponseMapper();

    @Override
    public Object apply(Object o) {
        ApiGenericResponse apiGenericResponse = (ApiGenericResponse) o;
        return apiGenericResponse.getModuleResponse();
    }
}
