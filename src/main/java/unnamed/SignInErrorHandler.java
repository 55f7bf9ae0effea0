/*
 * Handles sign-in failures from six flows: email, Google and Facebook, spread across two
 * presenters and two view models. Each error becomes either a consent prompt or a failure outcome.
 * Cases 0 to 3 ask a helper to convert any HTTP error into a consent error and prompt for consent
 * whenever it returns one. Cases 4 and 5 decide by HTTP status instead: they convert only status
 * 418 and report status 404 as an unknown account. The stored body is the failed sign-in request,
 * handed on to the consent step; any other failure clears the provider session or shows an error.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cydario.app.fragments.LoginFragment;
import com.cydario.app.repositories.models.gdpr.UserConsentSourceType;
import com.cydario.app.repositories.models.signin.EmailSignInBody;
import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.app.repositories.models.signin.GoogleSignInBody;
import com.cydario.base.errors.UserConsentError;
import com.cydario.nativeapp.R;

import app.ui.databinding.LoginFormBinding;
import app.consent.dialog.UserConsentDialog;
import app.velnenex.SignInRepository;
import app.onboarding.signin.GoogleSignInPresenter;
import app.onboarding.signin.SignInView2;
import app.onboarding.signin.SignInPresenter;
import app.onboarding.signin.SignInView;
import app.onboarding.contract.SourceProvider;
import app.deeplink.AccountNotFound;
import app.deeplink.ConsentFailed;
import app.deeplink.ConsentFailed2;
import app.deeplink.ConsentFailed3;
import app.deeplink.ConsentFailed4;
import app.deeplink.ConsentNotRequired;
import app.deeplink.EmptyState;
import app.deeplink.IdleState2;
import app.deeplink.ImportState;
import app.deeplink.SignInViewModel;
import app.deeplink.SignInViewModel2;
import app.deeplink.SingleEventLiveData;
import app.deeplink.SocialSignInState;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class SignInErrorHandler<T> implements Consumer {
    /**
     * Branch selector; owner and body must be the presenter or view model and the request body
     * type that the case casts them to.
     */
    public final int id;
    public final Object owner;
    /**
     * The sign-in request that failed; it is forwarded unchanged in consent states and dialogs.
     */
    public final Object body;

    public SignInErrorHandler(int i, Object obj, Object obj2) {
        this.id = i;
        this.owner = obj;
        this.body = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                Throwable th = (Throwable) obj;
                UserConsentError userConsentError;
                if (th instanceof HttpException) {
                    // Non-HTTP failures skip the consent path entirely. For HTTP failures the
                    // helper decides, and a null result means the error is handled as an ordinary
                    // sign-in failure.
                    userConsentError = app.util.AppHelpers.toConsentError((HttpException) th);
                } else {
                    userConsentError = null;
                }
                if (userConsentError != null) {
                    SignInView signInView = ((SignInPresenter) this.owner).view;
                    EmailSignInBody emailSignInBody = (EmailSignInBody) this.body;
                    Fragment fragment = (LoginFragment) signInView;
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(userConsentError, "error");
                    Intrinsics.checkNotNullParameter(emailSignInBody, "body");
                    Intrinsics.checkNotNullParameter(userConsentError, "error");
                    Intrinsics.checkNotNullParameter(emailSignInBody, "nextAction");
                    // The arguments carry the failed request as the next action, the email source
                    // as an enum ordinal, the consent error and a cancelable flag set to false.
                    // Because the ordinal is stored, reordering UserConsentSourceType would change
                    // what the dialog reads back.
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("nextAction", emailSignInBody);
                    bundle1.putInt("source", UserConsentSourceType.EMAIL.ordinal());
                    bundle1.putParcelable("error", userConsentError);
                    bundle1.putBoolean("cancelable", false);
                    UserConsentDialog userConsentDialog = new UserConsentDialog();
                    userConsentDialog.setArguments(bundle1);
                    // The login fragment is the target under request code 645, and the dialog is
                    // shown through that fragment's parent manager with an empty tag.
                    userConsentDialog.setTargetFragment(fragment, 645);
                    userConsentDialog.show(fragment.getParentFragmentManager(), "");
                    return;
                }
                // Every non-consent failure in this case lands here: the progress overlay is
                // hidden and a generic sign-in-failed message is shown.
                LoginFragment loginFragment = (LoginFragment) ((SignInPresenter) this.owner).view;
                LoginFormBinding loginFormBinding = loginFragment.fragmentLoginBinding;
                if (loginFormBinding != null) {
                    RelativeLayout relativeLayout = loginFormBinding.loginProgress;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "fragmentLoginBinding.loginProgress");
                    relativeLayout.setVisibility(View.GONE);
                    Activity activity = loginFragment.activity;
                    Intrinsics.checkNotNullExpressionValue(activity, "activity");
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    String string = activity.getString(R.string.sign_in_failed_description);
                    Intrinsics.checkNotNullExpressionValue(string, "activity.getString(messageId)");
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(string, "messageStr");
                    Dialog dialog = new Dialog(activity);
                    // A window feature must be requested before setContentView, so these two calls
                    // cannot be swapped.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_alert_without_title);
                    // Back and outside taps do not cancel it; the positive button gets a
                    // DismissDialogListener built with this dialog and the activity.
                    dialog.setCancelable(false);
                    TextView textView = (TextView) dialog.findViewById(R.id.message);
                    Intrinsics.checkNotNullExpressionValue(textView, "message");
                    textView.setText(string);
                    Button button = (Button) dialog.findViewById(R.id.positive_button);
                    button.setOnClickListener(new DismissDialogListener(0, dialog, activity, false));
                    dialog.show();
                    return;
                }
                // Reached only when the binding is null; it throws instead of showing anything.
                Intrinsics.throwUninitializedPropertyAccessException("fragmentLoginBinding");
                throw null;
            case 1:
                Throwable th2 = (Throwable) obj;
                UserConsentError userConsentError2 = null;
                if (th2 instanceof HttpException) {
                    userConsentError2 = app.util.AppHelpers.toConsentError((HttpException) th2);
                }
                if (userConsentError2 != null) {
                    SignInView2 signInView2 = ((GoogleSignInPresenter) this.owner).view;
                    GoogleSignInBody googleSignInBody = (GoogleSignInBody) this.body;
                    ((LoginFragment) signInView2).showGoogleConsentDialog(userConsentError2, googleSignInBody);
                    return;
                }
                ((LoginFragment) ((GoogleSignInPresenter) this.owner).view).showSignInError();
                return;
            case 2:
                Throwable th3 = (Throwable) obj;
                UserConsentError userConsentError3 = null;
                if (th3 instanceof HttpException) {
                    userConsentError3 = app.util.AppHelpers.toConsentError((HttpException) th3);
                }
                if (userConsentError3 != null) {
                    SingleEventLiveData<SocialSignInState> singleEventLiveData = ((SignInViewModel) this.owner).signInState;
                    FacebookSignInBody facebookSignInBody = (FacebookSignInBody) this.body;
                    // The view model does not touch the UI; it posts a consent-failed state
                    // carrying the error and the request.
                    singleEventLiveData.setValue(new ConsentFailed2(userConsentError3, facebookSignInBody));
                    return;
                }
                SignInViewModel signInViewModel = (SignInViewModel) this.owner;
                Objects.requireNonNull(signInViewModel);
                // The Facebook SDK session is logged out before the state returns to idle.
                com.facebook.login.LoginManager.getInstance().logOut();
                signInViewModel.signInState.setValue(IdleState2.INSTANCE);
                return;
            case 3:
                Throwable th4 = (Throwable) obj;
                UserConsentError userConsentError4;
                if (th4 instanceof HttpException) {
                    userConsentError4 = app.util.AppHelpers.toConsentError((HttpException) th4);
                } else {
                    userConsentError4 = null;
                }
                if (userConsentError4 != null) {
                    SingleEventLiveData<SocialSignInState> singleEventLiveData2 = ((SignInViewModel) this.owner).signInState;
                    GoogleSignInBody googleSignInBody2 = (GoogleSignInBody) this.body;
                    singleEventLiveData2.setValue(new ConsentFailed3(userConsentError4, googleSignInBody2));
                    return;
                }
                SignInViewModel signInViewModel2 = (SignInViewModel) this.owner;
                SourceProvider sourceProvider = signInViewModel2.googleSignInClientOwner;
                // The Google client owner is a late-initialised field; if it was never set, this
                // throws and no state is posted.
                if (sourceProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleSignInClientOwner");
                    throw null;
                }
                com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient = sourceProvider.getSource();
                SignInRepository signInRepository = signInViewModel2.signInRepository;
                Intrinsics.checkNotNullExpressionValue(googleSignInClient, "googleSignInClient");
                Objects.requireNonNull(signInRepository);
                Intrinsics.checkNotNullParameter(googleSignInClient, "googleSignInClient");
                // signOut is called before ConsentNotRequired is posted.
                googleSignInClient.signOut();
                signInViewModel2.signInState.setValue(ConsentNotRequired.INSTANCE);
                return;
            case 4:
                Throwable th5 = (Throwable) obj;
                // Every failure is logged first, whichever branch follows.
                Timber.e(th5, "Couldn't log in with Facebook account", new Object[0]);
                boolean isHttpError = th5 instanceof HttpException;
                if (isHttpError) {
                    HttpException httpException = (HttpException) th5;
                    // Status 418 is the only code converted to a consent error here. The helper's
                    // result must be non-null, or the check below throws.
                    if (httpException.code() == 418) {
                        UserConsentError userConsentError5 = app.util.AppHelpers.toConsentError(httpException);
                        SingleEventLiveData<ImportState> singleEventLiveData3 = ((SignInViewModel2) this.owner).signInState;
                        Intrinsics.checkNotNullExpressionValue(userConsentError5, "error");
                        FacebookSignInBody facebookSignInBody2 = (FacebookSignInBody) this.body;
                        singleEventLiveData3.setValue(new ConsentFailed4(userConsentError5, facebookSignInBody2));
                        return;
                    }
                }
                // An HttpException with code 404 skips the 418 branch and posts AccountNotFound
                // for Facebook. A 500 or a non-HTTP error logs out and posts EmptyState.
                if (isHttpError && ((HttpException) th5).code() == 404) {
                    ((SignInViewModel2) this.owner).signInState.setValue(new AccountNotFound(SignInViewModel2.LoginPlatform.FACEBOOK));
                } else {
                    SignInViewModel2 signInViewModel22 = (SignInViewModel2) this.owner;
                    Objects.requireNonNull(signInViewModel22);
                    com.facebook.login.LoginManager.getInstance().logOut();
                    signInViewModel22.signInState.setValue(EmptyState.instance);
                }
                return;
            case 5:
                Throwable th6 = (Throwable) obj;
                Timber.e(th6, "Couldn't log in with Google account", new Object[0]);
                boolean isHttpError2 = th6 instanceof HttpException;
                if (isHttpError2) {
                    HttpException httpException2 = (HttpException) th6;
                    if (httpException2.code() == 418) {
                        // Same status logic as case 4, but with a Google request body and a
                        // ConsentFailed state.
                        UserConsentError userConsentError6 = app.util.AppHelpers.toConsentError(httpException2);
                        SingleEventLiveData<ImportState> singleEventLiveData4 = ((SignInViewModel2) this.owner).signInState;
                        Intrinsics.checkNotNullExpressionValue(userConsentError6, "error");
                        GoogleSignInBody googleSignInBody3 = (GoogleSignInBody) this.body;
                        singleEventLiveData4.setValue(new ConsentFailed(userConsentError6, googleSignInBody3));
                        return;
                    }
                }
                if (isHttpError2 && ((HttpException) th6).code() == 404) {
                    ((SignInViewModel2) this.owner).signInState.setValue(new AccountNotFound(SignInViewModel2.LoginPlatform.GOOGLE));
                } else {
                    ((SignInViewModel2) this.owner).signOutGoogle();
                }
                return;
            default:
                // Any other id throws a NullPointerException.
                throw null;
        }
    }
}
