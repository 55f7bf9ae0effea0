/*
 * Routes a failed Facebook sign-in to the view. A consent error taken from an HTTP failure goes to
 * onConsentFailed together with the original sign-in body, so the view can retry with it.
 * Everything else goes to onSignInFailed.
 */
package app.onboarding.signin;

import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.base.errors.UserConsentError;

import app.util.AppHelpers;

import java.util.Objects;

import retrofit2.HttpException;
import io.reactivex.functions.Consumer;

public final class FacebookSignInErrorHandler implements Consumer {
  public final FacebookSignInBody body;
  public final FacebookSignInPresenter owner;

  public FacebookSignInErrorHandler(final FacebookSignInPresenter owner, final FacebookSignInBody body) {
    this.owner = owner;
    this.body = body;
  }

  /**
   * Only an HTTP error carrying a consent error goes to onConsentFailed with the original body.
   * Every other error goes to onSignInFailed.
   */
  public final void accept(final Object object) {
    FacebookSignInPresenter presenter = owner;
    FacebookSignInBody body = this.body;
    Throwable throwable = (Throwable) object;
    Objects.requireNonNull(presenter);
    // Stays null for errors that are not HTTP errors and for HTTP errors that toConsentError turns
    // into null. Both cases fall through to onSignInFailed.
    UserConsentError userConsentError = null;
    if (throwable instanceof HttpException) {
      userConsentError = AppHelpers.toConsentError((HttpException) throwable);
    }
    if (userConsentError != null) {
      presenter.view.onConsentFailed(userConsentError, body);
    } else {
      presenter.view.onSignInFailed();
    }
  }
}
