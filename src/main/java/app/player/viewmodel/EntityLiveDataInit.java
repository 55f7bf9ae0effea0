package app.player.viewmodel;

import com.cydario.data.database.entities.CydarioEntity;

/**
 * Stateless shared INSTANCE. a() builds a fresh empty entity holder on each call.
 */
public final class EntityLiveDataInit extends i2.n.b.f implements i2.n.a.a<d2.p.t<CydarioEntity>> {
   public static final EntityLiveDataInit INSTANCE = new EntityLiveDataInit();

   @Override
   public d2.p.t<CydarioEntity> a() {
      return new d2.p.t<>();
   }

   public EntityLiveDataInit() {
      super(0);
   }
}
