package app.player.viewmodel;

import com.cydario.data.database.entities.CydarioEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared INSTANCE. invoke() builds a fresh empty entity holder on each call.
 */
public final class EntityLiveDataInit extends Lambda<d2.p.t<CydarioEntity>> implements Function0<d2.p.t<CydarioEntity>> {
   public static final EntityLiveDataInit INSTANCE = new EntityLiveDataInit();

   @Override
   public d2.p.t<CydarioEntity> invoke() {
      return new d2.p.t<>();
   }

   public EntityLiveDataInit() {
      super(0);
   }
}
