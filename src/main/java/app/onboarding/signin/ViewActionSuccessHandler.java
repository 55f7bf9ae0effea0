/*
 * Calls onSignUpFailed on the SignUpPresenter's view for every emitted item, ignoring its value.
 */
package app.onboarding.signin;

public final class ViewActionSuccessHandler implements io.reactivex.functions.Consumer {
  public final SignUpPresenter owner;

  public ViewActionSuccessHandler(final SignUpPresenter owner) {
    this.owner = owner;
  }

  public final void accept(final Object object) {
    owner.view.onSignUpFailed();
  }
}
