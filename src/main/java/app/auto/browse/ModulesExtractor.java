package app.auto.browse;

import com.cydario.app.repositories.models.ApiResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless map step, shared through INSTANCE, that returns the module list of an API response
 * after rejecting a null response.
 */
public final class ModulesExtractor<T, R> implements Function {
    public static final ModulesExtractor INSTANCE = new ModulesExtractor<>();

    public ModulesExtractor() {
    }

    @Override
    public Object apply(Object o) {
        ApiResponse apiResponse = (ApiResponse) o;
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        return apiResponse.getModules();
    }
}
