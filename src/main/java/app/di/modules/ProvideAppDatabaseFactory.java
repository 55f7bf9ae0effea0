/*
 * Supplies a database built from the module's Context by calling the create method on every get
 * call; get keeps no instance of its own.
 */
package app.di.modules;

import com.cydario.playerapi.database.CydarioAppDatabase;
import javax.inject.Provider;

public final class ProvideAppDatabaseFactory implements Provider {
   public final AppModule module;

   public ProvideAppDatabaseFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      return CydarioAppDatabase.createDatabase(this.module.context);
   }
}
