/*
 * Error consumer that ignores the throwable and only calls notifyListeners on the manager, so
 * waiting callers are released.
 */
package app.user.session;

public final class JwtNotifyErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
  public final JwtManager manager;

  public JwtNotifyErrorHandler(JwtManager manager) {

    this.manager = manager;
  }

  @Override
  public final void accept(Throwable throwable) {

    manager.notifyListeners();
  }
}
