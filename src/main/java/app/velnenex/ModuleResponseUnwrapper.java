package app.velnenex;

import com.cydario.app.repositories.models.ApiGenericResponse;
import io.reactivex.Observable;

/**
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
public final class ModuleResponseUnwrapper implements g2.b.w.d {
		public static final ModuleResponseUnwrapper INSTANCE = new ModuleResponseUnwrapper();

		public ModuleResponseUnwrapper() {
		}

		@Override
		public final Object apply(Object obj) {
			// Input must be an ApiGenericResponse, or the cast fails.
			return Observable.just(((ApiGenericResponse) obj).getModuleResponse());
		}
	}
