/*
 * An RxJava mapping function that parses a raw JSON string into an ApiGenericResponse through the
 * service locator.
 */
package app.cache;

import app.service.ServiceLocator;
import com.cydario.app.repositories.models.ApiGenericResponse;
import io.reactivex.functions.Function;

public final class ApiResponseParser<T, R> implements Function {

    /**
     * Holds no state, so one shared instance can be reused.
     */
    public static final ApiResponseParser INSTANCE = new ApiResponseParser();

    @Override
    public Object apply(Object o) {
        String response = (String) o;
        return ServiceLocator.parseJson(ApiGenericResponse.class, response);
    }
}
