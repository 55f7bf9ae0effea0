/*
 * Constructs a new PlayerComponents on each get call, passing it the Android Context held by the
 * AppModule.
 */
package app.di.modules;

import app.cast.audio.PlayerComponents;
import javax.inject.Provider;

public final class ProvideServicesFactory implements Provider {
   public final AppModule module;

   public ProvideServicesFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      return new PlayerComponents(this.module.context);
   }
}
