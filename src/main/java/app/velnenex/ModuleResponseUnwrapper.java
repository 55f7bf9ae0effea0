/*
 * Stateless function, shared through INSTANCE, that maps a generic API response to a one-item
 * Observable of its module response.
 */
package app.velnenex;

import com.cydario.app.repositories.models.ApiGenericResponse;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ModuleResponseUnwrapper implements Function {
		public static final ModuleResponseUnwrapper INSTANCE = new ModuleResponseUnwrapper();

		public ModuleResponseUnwrapper() {
		}

		@Override
		public final Object apply(Object obj) {
			// Any object that is not an ApiGenericResponse throws ClassCastException.
			return Observable.just(((ApiGenericResponse) obj).getModuleResponse());
		}
	}
