/*
 * Handles a failed email sign-up request: it hides the progress view, then picks one of three
 * outcomes from the error. An HTTP error that converts into a consent error opens a consent dialog
 * that carries the original sign-up body. An HTTP 403 shows a dialog offering to go to login, and
 * anything else shows a generic failure alert. The presenter's view is cast to EmailSignUpFragment
 * on every path.
 */
package app.onboarding.signin;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import app.consent.dialog.UserConsentDialog;
import app.dialogs.DialogUtils;
import app.ui.listeners.EmailSignUpDialogListener;
import app.ui.listeners.NavigateToLoginListener;

import com.cydario.app.fragments.EmailSignUpFragment;
import com.cydario.app.repositories.models.gdpr.UserConsentSourceType;
import com.cydario.app.repositories.models.signin.EmailSignInBody;
import com.cydario.base.errors.UserConsentError;
import com.cydario.nativeapp.R;

import androidx.appcompat.app.AlertDialog;
import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import retrofit2.HttpException;
import io.reactivex.functions.Consumer;

public final class EmailSignUpErrorHandler implements Consumer {
  public final EmailSignInPresenter owner;
  public final EmailSignInBody signInBody;

  public EmailSignUpErrorHandler(final EmailSignInPresenter owner, final EmailSignInBody signInBody) {
    this.owner = owner;
    this.signInBody = signInBody;
  }

  public final void accept(final Object object) {
    EmailSignInPresenter firstLevel = owner;
    EmailSignInBody secondLevel = signInBody;
    Throwable throwable = (Throwable) object;
    Objects.requireNonNull(firstLevel);
    // Stays -1 for errors that are not HTTP errors, such as an IOException, so those can never
    // match the 403 branch.
    int errorCode = -1;
    UserConsentError consentError = null;
    if (throwable instanceof HttpException) {
      errorCode = ((HttpException) throwable).code();
      consentError = AppHelpers.toConsentError((HttpException) throwable);
    }
    ((EmailSignUpFragment) firstLevel.view).loginProgress.setVisibility(View.GONE);
    if (consentError != null) {
      EmailSignUpFragment view = (EmailSignUpFragment) firstLevel.view;
      Objects.requireNonNull(view);
      Intrinsics.checkNotNullParameter(consentError, "error");
      Intrinsics.checkNotNullParameter(secondLevel, "nextAction");
      Bundle bundle = new Bundle();
      // The body is parcelled into the dialog arguments as nextAction so the sign-up can be sent
      // again. The source ordinal marks the dialog as coming from email sign-up.
      bundle.putParcelable("nextAction", secondLevel);
      bundle.putInt("source", UserConsentSourceType.EMAIL.ordinal());
      UserConsentDialog dialog = e2.c.b.a.Outlined.newUserConsentDialog(bundle, "error", consentError, "cancelable", false);
      dialog.setArguments(bundle);
      // Request code 645 identifies this dialog's result to the target fragment.
      dialog.setTargetFragment(view, 645);
      dialog.show(view.getParentFragmentManager(), "");
    } else {
      EmailSignUpFragment view = (EmailSignUpFragment) firstLevel.view;
      // A 403 shows the existing-account message with a positive button that goes to login. The
      // open dialog is kept in view.dialog.
      if (errorCode == 403) {
        Resources resources = view.activity.getResources();
        view.dialog = new AlertDialog.Builder(view.activity).setMessage(R.string.sign_up_email_existing_message)
            .setPositiveButton(resources.getString(R.string.alert_ok), new NavigateToLoginListener(view))
            .setNegativeButton(resources.getString(R.string.cancel), EmailSignUpDialogListener.INSTANCE).show();
      } else {
        DialogUtils.showAlertDialog(view.activity, R.string.sign_up_failed_description, false);
      }
    }
  }
}
