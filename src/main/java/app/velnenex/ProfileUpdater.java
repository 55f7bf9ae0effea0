/*
 * Given a JWT, returns the network service's updateProfile request, whose UpdateProfileBody is
 * built from the first name, last name, display name and avatar URL fixed at construction.
 */
package app.velnenex;

import com.cydario.app.repositories.models.signin.UpdateProfileBody;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdater<T, R> implements Function {
    public final String avatarUrl;
    public final String displayName;
    public final String firstName;
    public final String lastName;
    public final UserAccountRepository repository;

    /**
     * Values go into UpdateProfileBody in the same order they are taken here, so callers must pass
     * first name, last name, display name, then avatar URL.
     */
    public ProfileUpdater(UserAccountRepository userAccountRepository, String firstName, String lastName, String displayName, String avatarUrl) {
        this.repository = userAccountRepository;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "jwt");
        return this.repository.networkService.updateProfile((String) obj, new UpdateProfileBody(this.firstName, this.lastName, this.displayName, this.avatarUrl));
    }
}
