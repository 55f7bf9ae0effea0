package app.onboarding.signin;

public final class ViewActionErrorHandler implements g2.b.w.c {
  public final SignUpPresenter owner;

  public ViewActionErrorHandler(final SignUpPresenter owner) {
    this.owner = owner;
  }

  /**
   * Ignores the emitted value and calls onSignUpRetry on the view.
   */
  public final void accept(final Object object) {
    owner.view.onSignUpRetry();
  }
}
