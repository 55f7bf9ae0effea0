/*
 * Holds the Android Context that context-bound provider factories read when building objects.
 */
package app.di.modules;

import android.content.Context;

public final class AppModule {
   public final Context context;

   public AppModule(Context context) {
      super();
      this.context = context;
   }
}
