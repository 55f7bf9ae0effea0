/*
 * A stateless mapper, shared through INSTANCE, that turns an IntercomVerificationResponse into a
 * one-item observable of its hash, so a flatMap passes on only the hash; a null response throws.
 */
package app.velnenex;

import com.cydario.app.repositories.models.intercom.IntercomVerificationResponse;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class IntercomHashMapper<T, R> implements Function {
    public static final IntercomHashMapper INSTANCE = new IntercomHashMapper<>();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((IntercomVerificationResponse) obj, "response");
        return Observable.just(((IntercomVerificationResponse) obj).getHash());
    }
}
