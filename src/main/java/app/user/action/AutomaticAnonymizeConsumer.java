/*
 * Rx consumer for an EmptyResponse that tells every registered automatic-provider observer on the
 * stored User that automatic anonymization happened, passing the User and the ProviderType
 * captured at construction.
 */
package app.user.action;

import app.user.observers.UserObservers;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.base.interfaces.user.ProviderType;
import com.cydario.user.User;
import com.cydario.app.repositories.models.EmptyResponse;
import io.reactivex.functions.Consumer;

public final class AutomaticAnonymizeConsumer implements Consumer {
   public final User user;
   public final ProviderType providerType;

   public AutomaticAnonymizeConsumer(User user, ProviderType providerType) {
      this.user = user;
      this.providerType = providerType;
   }

   @Override
   public final void accept(Object response) {
      User user = this.user;
      ProviderType type = this.providerType;
      EmptyResponse emptyResponse = (EmptyResponse)response;
      UserObservers observers = user.userObserver;
      // size() is re-evaluated on every pass rather than cached, and each element is cast to the
      // automatic-provider mutation interface before its callback runs.
      for (int i = 0; i < observers.automaticProviderObservers.size(); i++ ) {
         ((IObserveUser.AutomaticProviderMutation)observers.automaticProviderObservers.get(i)).onDidAutomaticallyAnonymizeUser(user, type);
      }
   }

}
