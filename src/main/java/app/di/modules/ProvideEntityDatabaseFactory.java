/*
 * Creates the entity database from the module's Context through the companion's factory method and
 * hands it to the injector.
 */
package app.di.modules;

import com.cydario.data.database.EntityDatabase;

import javax.inject.Provider;

public final class ProvideEntityDatabaseFactory implements Provider {
   public final AppModule module;

   public ProvideEntityDatabaseFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      EntityDatabase database = EntityDatabase.Companion.createDatabase(this.module.context);
      // A null result becomes a NullPointerException at once, so injection fails here instead of
      // passing null to consumers that expect a value.
      if (database == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return database;
      }
   }
}
