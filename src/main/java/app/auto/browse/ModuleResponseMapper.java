package app.auto.browse;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.repositories.models.ApiGenericResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless map step, shared through INSTANCE, that unwraps a generic API response into the module
 * list of its module response. A null response or a null module response throws and fails the
 * stream.
 */
public final class ModuleResponseMapper<T, R> implements Function {
    public static final ModuleResponseMapper INSTANCE = new ModuleResponseMapper<>();

    public ModuleResponseMapper() {
    }

    @Override
    public Object apply(Object o) {
        ApiGenericResponse response = (ApiGenericResponse) o;
        Intrinsics.checkNotNullParameter(response, "response");
        ModuleResponse moduleResponse = response.getModuleResponse();
        Intrinsics.checkNotNullExpressionValue(moduleResponse, "response.moduleResponse");
        return moduleResponse.getModules();
    }
}
