package app.onboarding.signin;

import app.player.api.Request;
import io.reactivex.functions.Consumer;

public final class ConnectProviderHandler implements Consumer {
  public final FacebookSignInPresenter owner;
  public final String oldUserId;

  public ConnectProviderHandler(final FacebookSignInPresenter owner, final String oldUserId) {
    this.owner = owner;
    this.oldUserId = oldUserId;
  }

  /**
   * Stores the returned Request on the user, then passes the user id captured at construction to
   * onSignInSuccess.
   */
  public final void accept(final Object object) {
    FacebookSignInPresenter presenter = owner;
    String str = oldUserId;
    presenter.user.connectProvider((Request) object);
    presenter.view.onSignInSuccess(str);
  }
}
