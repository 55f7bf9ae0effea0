package app.velnenex;

import com.cydario.app.repositories.models.ApiResponse;
import io.reactivex.Observable;

public final class FirstModuleMapper<T, R> implements g2.b.w.d {
    public static final FirstModuleMapper INSTANCE = new FirstModuleMapper<>();

    @Override // g2.b.w.d
    public final Object apply(Object obj) {
        i2.n.b.e.e((ApiResponse) obj, "response");
        // Keeps only getFirst() of the response and drops the other entries.
        return Observable.just(((ApiResponse) obj).getFirst());
    }
}
