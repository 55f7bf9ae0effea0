/*
 * Creates the User from the player components, the entity database and the OkHttp builder,
 * choosing its id and token from the shared AppSettings. The new User is also stored in the
 * UserHolder's current holder before it is returned, so code reading that field sees the latest
 * User this factory produced.
 */
package app.di.modules;

import app.cast.audio.AppSettings;
import app.cast.audio.PlayerComponents;
import com.cydario.data.database.EntityDatabase;
import com.cydario.user.User;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ProvideUserFactory implements Provider {
   public final AppModule module;
   public final Provider<PlayerComponents> servicesProvider;
   public final Provider<EntityDatabase> databaseProvider;
   public final Provider<OkHttpClient.Builder> builderProvider;

   public ProvideUserFactory(AppModule module, Provider<PlayerComponents> servicesProvider, Provider<EntityDatabase> databaseProvider, Provider<OkHttpClient.Builder> builderProvider) {
      this.module = module;
      this.servicesProvider = servicesProvider;
      this.databaseProvider = databaseProvider;
      this.builderProvider = builderProvider;
   }

   @Override
   public Object get() {
      PlayerComponents services = this.servicesProvider.get();
      EntityDatabase database = this.databaseProvider.get();
      OkHttpClient.Builder builder = this.builderProvider.get();
      AppSettings settings = AppSettings.getInstance();
      String userId;
      String userToken;
      // A fixed test account is used when the settings ask for it
      if (settings.isCydarioTests()) {
         userId = "TEST_USER_ID";
         userToken = "123";
      } else {
         // Outside test mode both id and token are null, and these nulls go straight into the User
         // constructor.
         userId = null;
         userToken = null;
      }
      User user = new User(services, database, userId, userToken, builder);
      // This assignment is a side effect of get: calling get again replaces the stored User with
      // the new instance.
      app.user.UserHolder.current.user = user;
      return user;
   }
}
