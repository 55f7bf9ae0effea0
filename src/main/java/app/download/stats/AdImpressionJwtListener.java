/*
 * Receives a JWT through onGetJWT and passes it to a SendAdImpressionCoroutine, along with the
 * stored ad impression body and entity. The coroutine is launched in the repository's coroutine
 * scope, so the network send runs off the callback.
 */
package app.download.stats;

import com.cydario.base.interfaces.user.IOnGetJWT;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.repositories.models.stats.AdImpressionBody;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class AdImpressionJwtListener implements IOnGetJWT {
   public final StatsRepository repository;
   public final AdImpressionBody body;
   public final CydarioEntity entity;

   @Override
   public final void onGetJWT(String jwt) {
      Intrinsics.checkNotNullParameter(jwt, "jwt");
      // The instance built here is only a template: starting it calls create, which copies the
      // listener and jwt into a fresh instance bound to launch's completion.
      BuildersKt.launch(this.repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendAdImpressionCoroutine(this, jwt, null));
   }

   public AdImpressionJwtListener(StatsRepository repository, AdImpressionBody body, CydarioEntity entity) {
      this.repository = repository;
      this.body = body;
      this.entity = entity;
   }
}
