/*
 * Maps a JWT emitted upstream to one authenticated network call selected by id. Id 0 imports an
 * OPML document through the following-channels view model's API service, wrapping the argument
 * string in an OpmlBody. Ids 1 to 6 connect a provider or log in with email, Facebook or Google
 * through the sign-in repository, passing the argument through as a finished body. The service's
 * return value becomes the mapped result.
 */
package unnamed;

import com.cydario.app.repositories.models.opml.OpmlBody;
import com.cydario.app.repositories.models.signin.EmailSignInBody;
import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.app.repositories.models.signin.GoogleSignInBody;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.velnenex.FollowingChannelsViewModel;
import app.velnenex.SignInRepository;

/** Maps a user JWT to the matching authenticated request; {@code id} selects the request. */
public final class JwtRequestMapper<T, R> implements Function {
    public final int id;
    public final Object target;
    /**
     * Must be a String for id 0, which gets wrapped, and otherwise the finished body:
     * EmailSignInBody for ids 1 and 4, FacebookSignInBody for ids 2 and 5, and GoogleSignInBody
     * for ids 3 and 6.
     */
    public final Object argument;

    public JwtRequestMapper(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0: {
                String jwt = (String) obj;
                // Each case rejects a null JWT before calling the service, so no request is made
                // without a token.
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                return ((FollowingChannelsViewModel) this.target).apiService.importOpml(jwt, new OpmlBody((String) this.argument));
            }
            case 1: {
                String jwt = (String) obj;
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                return ((SignInRepository) this.target).networkService.connectEmailProvider(jwt, (EmailSignInBody) this.argument);
            }
            case 2: {
                String jwt = (String) obj;
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                return ((SignInRepository) this.target).networkService.connectFacebookProvider(jwt, (FacebookSignInBody) this.argument);
            }
            case 3: {
                String jwt = (String) obj;
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                return ((SignInRepository) this.target).networkService.connectGoogleProvider(jwt, (GoogleSignInBody) this.argument);
            }
            case 4: {
                String jwt = (String) obj;
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                return ((SignInRepository) this.target).networkService.emailLogin(jwt, (EmailSignInBody) this.argument);
            }
            case 5: {
                String jwt = (String) obj;
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                return ((SignInRepository) this.target).networkService.loginWithFacebook(jwt, (FacebookSignInBody) this.argument);
            }
            case 6: {
                String jwt = (String) obj;
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                return ((SignInRepository) this.target).networkService.loginWithGoogle(jwt, (GoogleSignInBody) this.argument);
            }
            default:
                // Ids outside 0 to 6 throw a NullPointerException.
                throw null;
        }
    }
}
