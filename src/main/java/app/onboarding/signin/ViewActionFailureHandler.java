/*
 * Calls onSignUpStarted on the SignUpPresenter's view, ignoring the emitted item's value.
 */
package app.onboarding.signin;

public final class ViewActionFailureHandler implements io.reactivex.functions.Consumer {
  public final SignUpPresenter owner;

  public ViewActionFailureHandler(final SignUpPresenter owner) {
    this.owner = owner;
  }

  public final void accept(final Object object) {
    owner.view.onSignUpStarted();
  }
}
