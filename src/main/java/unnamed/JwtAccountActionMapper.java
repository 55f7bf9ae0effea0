/*
 * Maps a JWT to one of five authenticated account requests and returns the service result
 * unchanged. Case 0 unregisters the push token through a SharedRepository. Cases 1 to 4 use a
 * UserAccountRepository's network service to anonymise the user, delete the account, update
 * consent or verify the deletion. Each case checks the token for null before calling the service.
 */
package unnamed;

import com.cydario.app.repositories.models.gdpr.UserConsentBody;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.base.interfaces.user.IProfile;
import com.cydario.base.interfaces.user.IUser;

import app.velnenex.SharedRepository;
import app.velnenex.UserAccountRepository;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class JwtAccountActionMapper<T, R> implements Function {
    public final int caseIndex;
    /**
     * Must be a SharedRepository for case 0 and a UserAccountRepository for cases 1 to 4, or the
     * cast fails.
     */
    public final Object target;

    public JwtAccountActionMapper(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object t) {
        switch (this.caseIndex) {
            case 0:
                String str = (String) t;
                Intrinsics.checkNotNullParameter(str, "jwt");
                return ((SharedRepository) this.target).apiService.unregisterPushToken(str);
            case 1:
                String str2 = (String) t;
                Intrinsics.checkNotNullParameter(str2, "jwt");
                return ((UserAccountRepository) this.target).networkService.anonymiseUser(str2);
            case 2:
                String str3 = (String) t;
                Intrinsics.checkNotNullParameter(str3, "jwt");
                return ((UserAccountRepository) this.target).networkService.deleteAccount(str3);
            case 3:
                String str4 = (String) t;
                Intrinsics.checkNotNullParameter(str4, "jwt");
                AppApiNetworkService appApiNetworkService = ((UserAccountRepository) this.target).networkService;
                // Case 3 is the only case that reads user state. A null user or a null profile
                // throws before the request is created.
                IUser iUser = ((UserAccountRepository) this.target).user;
                Intrinsics.checkNotNullExpressionValue(iUser, "user");
                IProfile profile = iUser.getProfile();
                Intrinsics.checkNotNullExpressionValue(profile, "user.profile");
                // The consent body carries only the profile's year.
                return appApiNetworkService.updateConsent(str4, new UserConsentBody(profile.getYear()));
            case 4:
                String str5 = (String) t;
                Intrinsics.checkNotNullParameter(str5, "jwt");
                return ((UserAccountRepository) this.target).networkService.verifyDeleteAccount(str5);
            default:
                // Any case index above 4 throws a NullPointerException.
                throw null;
        }
    }
}
