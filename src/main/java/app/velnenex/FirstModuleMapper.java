package app.velnenex;

import com.cydario.app.repositories.models.ApiResponse;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class FirstModuleMapper<T, R> implements g2.b.w.d {
    public static final FirstModuleMapper INSTANCE = new FirstModuleMapper<>();

    @Override // g2.b.w.d
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((ApiResponse) obj, "response");
        // Keeps only getFirst() of the response and drops the other entries.
        return Observable.just(((ApiResponse) obj).getFirst());
    }
}
