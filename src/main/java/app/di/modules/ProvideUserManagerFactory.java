/*
 * Creates a new ChannelFollowManager around the IUser from the injected provider; each get call
 * asks the provider again, so the manager wraps whichever user it returns.
 */
package app.di.modules;

import app.user.session.ChannelFollowManager;
import com.cydario.base.interfaces.user.IUser;
import javax.inject.Provider;

public final class ProvideUserManagerFactory implements Provider {
   public final AppModule module;
   public final Provider<IUser> userProvider;

   public ProvideUserManagerFactory(AppModule module, Provider<IUser> userProvider) {
      this.module = module;
      this.userProvider = userProvider;
   }

   @Override
   public Object get() {
      return new ChannelFollowManager(this.userProvider.get());
   }
}
