/*
 * Rx error consumer that forwards each Throwable to the user's error observers and, when it is a
 * UserConsentError, also reports a consent request.
 */
package app.user.action;

import com.cydario.base.errors.UserConsentError;
import com.cydario.user.User;
import io.reactivex.functions.Consumer;

public final class UserErrorConsumer implements Consumer {
   public final User user;

   public UserErrorConsumer(User user) {
      this.user = user;
   }

   @Override
   public final void accept(Object error) {
      User user = this.user;
      Throwable throwable = (Throwable)error;
      user.userObserver.notifyUserError(throwable);
      // The general error notice goes out first, so a consent error reaches observers twice: once
      // as an error, then as a consent request with false.
      if (throwable instanceof UserConsentError) {
         UserConsentError consentError = (UserConsentError)throwable;
         user.userObserver.notifyUserConsentRequested(consentError, false);
      }

   }
}
