package app.auto.browse;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.repositories.models.ApiGenericResponse;

public final class ModuleResponseMapper<T, R> implements g2.b.w.d {
    public static final ModuleResponseMapper INSTANCE = new ModuleResponseMapper<>();

    public ModuleResponseMapper() {
    }

    @Override
    public Object apply(Object o) {
        ApiGenericResponse response = (ApiGenericResponse) o;
        i2.n.b.e.e(response, "response");
        // Unwraps the generic response to its moduleResponse and returns that module list for
        // deliverModules to scan.
        ModuleResponse moduleResponse = response.getModuleResponse();
        i2.n.b.e.d(moduleResponse, "response.moduleResponse");
        return moduleResponse.getModules();
    }
}
