package app.deeplink;

import com.cydario.app.model.ModuleResponse;

import io.reactivex.functions.Function;

/**
 * Stateless mapper, so INSTANCE can be shared. getModules() must not return null, since isEmpty is
 * called on it directly.
 */
public final class ModuleResponseMapper implements Function {

    public static final ModuleResponseMapper INSTANCE = new ModuleResponseMapper();

    public ModuleResponseMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        ModuleResponse response = (ModuleResponse) obj;
        // An empty category is emitted as an error
        if (response.getModules().isEmpty()) {
            return new g2.b.x.e.e.b0<>(new g2.b.x.b.g<>(new Exception("Category is empty")));
        }
        return new g2.b.x.e.e.t0<>(response);
    }
}
