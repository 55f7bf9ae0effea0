/*
 * Error path of refreshJwt: the failure is dropped, and listeners get the token the manager
 * already held.
 */
package app.user.session;

public final class JwtRefreshErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
  public final JwtManager manager;

  public JwtRefreshErrorHandler(JwtManager manager) {

    this.manager = manager;
  }

  @Override
  public final void accept(Throwable throwable) {

    manager.notifyListeners();
  }
}
