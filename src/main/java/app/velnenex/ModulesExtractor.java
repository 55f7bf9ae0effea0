package app.velnenex;

import com.cydario.app.repositories.models.ApiResponse;
import kotlin.jvm.internal.Intrinsics;

public final class ModulesExtractor<T, R> implements g2.b.w.d {
    /**
     * Holds no state, so one shared instance maps any ApiResponse to its modules.
     */
    public static final ModulesExtractor INSTANCE = new ModulesExtractor<>();

    @Override // g2.b.w.d
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((ApiResponse) obj, "response");
        return ((ApiResponse) obj).getModules();
    }
}
