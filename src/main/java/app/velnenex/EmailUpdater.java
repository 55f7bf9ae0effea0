/*
 * Given a JWT, returns the network service's updateEmail request carrying the new and previous
 * email addresses fixed at construction.
 */
package app.velnenex;

import com.cydario.app.repositories.models.signin.UpdateEmailBody;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class EmailUpdater<T, R> implements Function {
    public final String email;
    public final UserAccountRepository repository;
    public final String previousEmail;

    public EmailUpdater(UserAccountRepository userAccountRepository, String email, String previousEmail) {
        this.repository = userAccountRepository;
        this.email = email;
        this.previousEmail = previousEmail;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        String jwt = (String) obj;
        Intrinsics.checkNotNullParameter(jwt, "jwt");
        // UpdateEmailBody takes the new address first and the previous one second. Swapping the
        // constructor arguments would send them reversed.
        return this.repository.networkService.updateEmail(jwt, new UpdateEmailBody(this.email, this.previousEmail));
    }
}
