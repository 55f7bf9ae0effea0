package app.player.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Stateless shared INSTANCE. invoke() returns a new empty holder per call.
 */
public final class IntLiveDataInit extends kotlin.jvm.internal.Lambda<MutableLiveData<Integer>> implements kotlin.jvm.functions.Function0<MutableLiveData<Integer>> {
   public static final IntLiveDataInit INSTANCE = new IntLiveDataInit();

   @Override
   public MutableLiveData<Integer> invoke() {
      return new MutableLiveData<>();
   }

   public IntLiveDataInit() {
      super(0);
   }
}
