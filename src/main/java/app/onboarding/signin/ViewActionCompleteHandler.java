/*
 * Calls onSignUpSuccess on the SignUpPresenter's view, ignoring the emitted item.
 */
package app.onboarding.signin;

public final class ViewActionCompleteHandler implements io.reactivex.functions.Consumer {
  public final SignUpPresenter owner;

  public ViewActionCompleteHandler(final SignUpPresenter owner) {
    this.owner = owner;
  }

  public final void accept(final Object object) {
    owner.view.onSignUpSuccess();
  }
}
