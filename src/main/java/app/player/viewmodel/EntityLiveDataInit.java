package app.player.viewmodel;

import com.cydario.data.database.entities.CydarioEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

/**
 * Stateless shared INSTANCE. invoke() builds a fresh empty entity holder on each call.
 */
public final class EntityLiveDataInit extends Lambda<MutableLiveData<CydarioEntity>> implements Function0<MutableLiveData<CydarioEntity>> {
   public static final EntityLiveDataInit INSTANCE = new EntityLiveDataInit();

   @Override
   public MutableLiveData<CydarioEntity> invoke() {
      return new MutableLiveData<>();
   }

   public EntityLiveDataInit() {
      super(0);
   }
}
