/*
 * Turns a JWT emitted upstream into one authenticated API call chosen by id, wrapping the stored
 * argument in the request body type that call takes. Ids 0 to 2 use a shared repository's API
 * service to activate or deactivate episode push and to register a push token. Id 3 requests the
 * user profile, and ids 4 and 5 save interests and reset the password through the account
 * repository's network service. The call's return value is passed on unchanged as the mapped
 * result.
 */
package unnamed;

import com.cydario.app.repositories.models.gdpr.RequestUserProfileBody;
import com.cydario.app.repositories.models.onboarding.UserInterestsBody;
import com.cydario.app.repositories.models.push.PushTokenBody;
import com.cydario.app.repositories.models.push.ShowNotificationBody;
import com.cydario.app.repositories.models.signin.UpdatePasswordBody;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.velnenex.ProfileRepository;
import app.velnenex.SharedRepository;
import app.velnenex.UserAccountRepository;

/** Maps a user JWT to the matching request with a body; {@code id} selects the request. */
public final class JwtBodyMapper<T, R> implements Function {
    public final int id;
    public final Object target;
    /**
     * Holds the body payload, and its runtime type must match the id: a List for ids 0 and 1, a
     * String for ids 2, 3 and 5, and an ArrayList for id 4.
     */
    public final Object argument;

    public JwtBodyMapper(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0: {
                String jwt = (String) obj;
                // A null JWT fails this check before any request body is built.
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                return ((SharedRepository) this.target).apiService.activateEpisodePush(jwt, new ShowNotificationBody((List) this.argument));
            }
            case 1: {
                String jwt = (String) obj;
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                return ((SharedRepository) this.target).apiService.deactivateEpisodePush(jwt, new ShowNotificationBody((List) this.argument));
            }
            case 2: {
                String jwt = (String) obj;
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                return ((SharedRepository) this.target).apiService.registerPushToken(jwt, new PushTokenBody((String) this.argument));
            }
            case 3: {
                String jwt = (String) obj;
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                return ((ProfileRepository) this.target).networkService.requestUserProfile(jwt, new RequestUserProfileBody((String) this.argument));
            }
            case 4: {
                String jwt = (String) obj;
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                return ((UserAccountRepository) this.target).networkService.saveUserInterests(jwt, new UserInterestsBody((ArrayList) this.argument));
            }
            case 5: {
                String jwt = (String) obj;
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                return ((UserAccountRepository) this.target).networkService.resetEmailPassword(jwt, new UpdatePasswordBody((String) this.argument));
            }
            default:
                // Any id outside 0 to 5 throws a NullPointerException.
                throw null;
        }
    }
}
