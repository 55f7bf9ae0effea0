/*
 * Rx consumer that ignores its argument, removes the stored channel from the user model's follows,
 * then notifies observers of the unfollow with false.
 */
package app.user.action;

import com.cydario.user.User;
import io.reactivex.functions.Consumer;

public final class UnfollowChannelConsumer implements Consumer {
   public final User user;
   public final String channelId;
   public final boolean notifyObservers;

   public UnfollowChannelConsumer(User user, String channelId, boolean notifyObservers) {
      this.user = user;
      this.channelId = channelId;
      this.notifyObservers = notifyObservers;
   }

   @Override
   public final void accept(Object error) {
      User user = this.user;
      String channelId = this.channelId;
      boolean notifyObservers = this.notifyObservers;
      // Unlike the follow path, unfollowChannel receives no notify flag; the flag reaches only the
      // observer notification.
      user.userModel.unfollowChannel(channelId);
      user.userObserver.notifyUserFollowChannelMutated(channelId, false, notifyObservers);
   }
}
