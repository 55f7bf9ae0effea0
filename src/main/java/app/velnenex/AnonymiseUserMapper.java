/*
 * Maps an EmptyResponse to a one-item observable of that same response, suitable for a flatMap
 * step, and anonymises the repository's user on the way.
 */
package app.velnenex;

import com.cydario.app.repositories.models.EmptyResponse;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import kotlin.jvm.internal.Intrinsics;

public final class AnonymiseUserMapper<T, R> implements Function {
    public final UserAccountRepository repository;

    public AnonymiseUserMapper(UserAccountRepository userAccountRepository) {
        this.repository = userAccountRepository;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        EmptyResponse emptyResponse = (EmptyResponse) obj;
        // A null response throws here, before the user is touched.
        Intrinsics.checkNotNullParameter(emptyResponse, "emptyResponse");
        // This side effect runs once for each response that reaches this step, and always before
        // the response is emitted again.
        this.repository.user.anonymiseUser();
        return new ObservableJust<>(emptyResponse);
    }
}
