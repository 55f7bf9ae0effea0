/*
 * Rx consumer that ignores its argument, marks the stored channel as followed in the user model,
 * then announces the follow to the user's observers with the same notify flag.
 */
package app.user.action;

import com.cydario.user.User;
import io.reactivex.functions.Consumer;

public final class FollowChannelConsumer implements Consumer {
   public final User user;
   public final String channelId;
   public final boolean notifyObservers;

   public FollowChannelConsumer(User user, String channelId, boolean notifyObservers) {
      this.user = user;
      this.channelId = channelId;
      this.notifyObservers = notifyObservers;
   }

   @Override
   public final void accept(Object error) {
      User user = this.user;
      String channelId = this.channelId;
      boolean notifyObservers = this.notifyObservers;
      // The model is updated before observers are told, so listeners reading the model during
      // notification see the updated state.
      user.userModel.followChannel(channelId, notifyObservers);
      user.userObserver.notifyUserFollowChannelMutated(channelId, true, notifyObservers);
   }
}
