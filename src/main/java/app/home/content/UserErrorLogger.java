/*
 * A single shared instance that writes each user error's string form to the Crashlytics log and
 * also records it as a non-fatal exception.
 */
package app.home.content;

import com.cydario.base.interfaces.user.IObserveUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class UserErrorLogger implements IObserveUser.UserError {
  public static final UserErrorLogger INSTANCE = new UserErrorLogger();

  @Override
  public final void onUserError(Throwable throwable) {
    FirebaseCrashlytics.getInstance().log(throwable.toString());
    FirebaseCrashlytics.getInstance().recordException(throwable);
  }
}
