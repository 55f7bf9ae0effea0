/*
 * Completes a sign-in that links an external provider. It passes the received request to the
 * owner's user object through connectProvider, then reports success with the user id captured
 * before sign-in. In case 0 a login screen is told to navigate; in cases 1 to 4 a distinct success
 * or user-changed state is posted to a one-shot live-data stream. In every case connectProvider
 * runs before any navigation or state update.
 */
package unnamed;

import com.cydario.app.fragments.LoginFragment;

import app.onboarding.signin.GoogleSignInPresenter;
import app.onboarding.signin.SignInView2;
import app.deeplink.ImportState;
import app.deeplink.MergeSuccess;
import app.deeplink.SignInViewModel;
import app.deeplink.SignInViewModel2;
import app.deeplink.SingleEventLiveData;
import app.deeplink.SocialSignInState;
import app.deeplink.Success;
import app.deeplink.Success2;
import app.deeplink.UserIdChangedState;
import app.player.api.Request;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ProviderConnectConsumer<T> implements Consumer {
    /**
     * Branch selector; owner must be the presenter or view model type its case expects, or a
     * ClassCastException follows.
     */
    public final int id;
    public final Object owner;
    /**
     * The user id from before the sign-in, cast to String in every case.
     */
    public final Object oldUserId;

    public ProviderConnectConsumer(int i, Object obj, Object obj2) {
        this.id = i;
        this.owner = obj;
        this.oldUserId = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                Request request = (Request) obj;
                ((GoogleSignInPresenter) this.owner).user.connectProvider(request);
                SignInView2 signInView = ((GoogleSignInPresenter) this.owner).view;
                String str = (String) this.oldUserId;
                ((LoginFragment) signInView).navigateAfterLogin(str);
                return;
            case 1:
                Request request2 = (Request) obj;
                ((SignInViewModel) this.owner).user.connectProvider(request2);
                SingleEventLiveData<SocialSignInState> singleEventLiveData = ((SignInViewModel) this.owner).signInState;
                String str2 = (String) this.oldUserId;
                // A null old id throws here, after connectProvider has already been called, so no
                // state is posted.
                Intrinsics.checkNotNullExpressionValue(str2, "oldUserId");
                singleEventLiveData.setValue(new Success2(str2));
                return;
            case 2:
                Request request3 = (Request) obj;
                ((SignInViewModel) this.owner).user.connectProvider(request3);
                SingleEventLiveData<SocialSignInState> singleEventLiveData2 = ((SignInViewModel) this.owner).signInState;
                String str3 = (String) this.oldUserId;
                Intrinsics.checkNotNullExpressionValue(str3, "oldUserId");
                // Same path as case 1, but MergeSuccess is posted instead of Success2, so
                // observers can tell the two outcomes apart.
                singleEventLiveData2.setValue(new MergeSuccess(str3));
                return;
            case 3:
                Request request4 = (Request) obj;
                ((SignInViewModel2) this.owner).currentUser.connectProvider(request4);
                SingleEventLiveData<ImportState> singleEventLiveData3 = ((SignInViewModel2) this.owner).signInState;
                String str4 = (String) this.oldUserId;
                Intrinsics.checkNotNullExpressionValue(str4, "oldUserId");
                singleEventLiveData3.setValue(new Success(str4));
                return;
            case 4:
                Request request5 = (Request) obj;
                ((SignInViewModel2) this.owner).currentUser.connectProvider(request5);
                SingleEventLiveData<ImportState> singleEventLiveData4 = ((SignInViewModel2) this.owner).signInState;
                String str5 = (String) this.oldUserId;
                Intrinsics.checkNotNullExpressionValue(str5, "oldUserId");
                singleEventLiveData4.setValue(new UserIdChangedState(str5));
                return;
            default:
                throw null;
        }
    }
}
