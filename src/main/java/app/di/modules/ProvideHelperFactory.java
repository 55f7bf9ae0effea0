/*
 * Returns a new PathBuilder, built with no arguments, on every get call.
 */
package app.di.modules;

import app.mediasession.PathBuilder;
import javax.inject.Provider;

public final class ProvideHelperFactory implements Provider {
   public final AppModule module;

   public ProvideHelperFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      return new PathBuilder();
   }
}
