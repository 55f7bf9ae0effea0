/*
 * Function, used in a flat-map step, that turns a ModuleResponse into a one-item Observable, or
 * into an error Observable when the response holds no modules. It has no state, so the shared
 * INSTANCE serves every caller.
 */
package app.deeplink;

import com.cydario.app.model.ModuleResponse;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.observable.ObservableJust;

public final class ModuleResponseMapper implements Function {

    public static final ModuleResponseMapper INSTANCE = new ModuleResponseMapper();

    public ModuleResponseMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        ModuleResponse response = (ModuleResponse) obj;
        // An empty category is emitted as an error
        if (response.getModules().isEmpty()) {
            // Subscribers get onError with the message "Category is empty" and no item at all.
            return new ObservableError<>(Functions.justCallable(new Exception("Category is empty")));
        }
        return new ObservableJust<>(response);
    }
}
