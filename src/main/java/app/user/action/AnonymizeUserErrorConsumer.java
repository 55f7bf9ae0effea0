/*
 * Rx consumer that ignores its argument and tells the user's observers that following changed,
 * passing true.
 */
package app.user.action;

import com.cydario.user.User;
import io.reactivex.functions.Consumer;

public final class AnonymizeUserErrorConsumer implements Consumer {
   public final User user;

   public AnonymizeUserErrorConsumer(User user) {
      this.user = user;
   }

   @Override
   public final void accept(Object error) {
      this.user.userObserver.notifyUserFollowingMutated(true);
   }

}
