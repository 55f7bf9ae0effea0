package app.onboarding.signin;

import app.player.api.Request;

public final class ConnectProviderHandler implements g2.b.w.c {
  public final FacebookSignInPresenter owner;
  public final String token;

  public ConnectProviderHandler(final FacebookSignInPresenter owner, final String token) {
    this.owner = owner;
    this.token = token;
  }

  /**
   * Stores the returned Request on the user, then passes the token captured at construction to
   * onSignInSuccess.
   */
  public final void accept(final Object object) {
    FacebookSignInPresenter iterator = owner;
    String str = token;
    iterator.user.connectProvider((Request) object);
    iterator.view.onSignInSuccess(str);
  }
}
