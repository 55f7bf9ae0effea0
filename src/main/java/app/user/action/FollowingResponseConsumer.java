/*
 * Rx consumer that passes a FollowingResponse to the user model's change check, then notifies
 * observers that following changed when the response's following list is empty.
 */
package app.user.action;

import com.cydario.user.User;
import com.cydario.user.network.models.FollowingResponse;
import io.reactivex.functions.Consumer;

public final class FollowingResponseConsumer implements Consumer {
   public final User user;

   public FollowingResponseConsumer(User user) {
      this.user = user;
   }

   @Override
   public final void accept(Object value) {
      User user = this.user;
      FollowingResponse it = (FollowingResponse)value;
      user.userModel.hasUserFollowingBeenChanged(it);
      // Zero followed channels trigger the notification; a non-empty list does not.
      if (it.getUser().getFollowing().size() == 0) {
         user.userObserver.notifyUserFollowingMutated(true);
      }
   }
}
