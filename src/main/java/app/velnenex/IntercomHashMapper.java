package app.velnenex;

import com.cydario.app.repositories.models.intercom.IntercomVerificationResponse;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class IntercomHashMapper<T, R> implements g2.b.w.d {
    public static final IntercomHashMapper INSTANCE = new IntercomHashMapper<>();

    @Override // g2.b.w.d
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((IntercomVerificationResponse) obj, "response");
        // Holds no state. Keeps only the hash from the verification response.
        return Observable.just(((IntercomVerificationResponse) obj).getHash());
    }
}
