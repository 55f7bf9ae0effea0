/*
 * A single shared instance that sets the Crashlytics user id to the new id whenever the JWT
 * changes. A null or empty new id leaves the previous id in place.
 */
package app.home.content;

import android.text.TextUtils;

import com.cydario.base.interfaces.user.IObserveUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class UserIdSync implements IObserveUser.JWTMutation {
  public static final UserIdSync INSTANCE = new UserIdSync();

  @Override
  public final void onUserJWTMutation(String oldUserId, String newUserId) {
    if (!TextUtils.isEmpty(newUserId)) {
      FirebaseCrashlytics.getInstance().setUserId(newUserId);
    }
  }
}
