/*
 * Calls onSignUpRetry on the SignUpPresenter's view for any emitted item, which is ignored.
 */
package app.onboarding.signin;

public final class ViewActionErrorHandler implements io.reactivex.functions.Consumer {
  public final SignUpPresenter owner;

  public ViewActionErrorHandler(final SignUpPresenter owner) {
    this.owner = owner;
  }

  public final void accept(final Object object) {
    owner.view.onSignUpRetry();
  }
}
