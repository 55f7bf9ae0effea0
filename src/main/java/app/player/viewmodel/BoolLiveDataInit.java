package app.player.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Stateless shared INSTANCE. invoke() returns a new empty holder per call.
 */
public final class BoolLiveDataInit extends kotlin.jvm.internal.Lambda<MutableLiveData<Boolean>> implements kotlin.jvm.functions.Function0<MutableLiveData<Boolean>> {
  public static final BoolLiveDataInit INSTANCE = new BoolLiveDataInit();

  @Override
  public MutableLiveData<Boolean> invoke() {
    return new MutableLiveData<>();
  }

  public BoolLiveDataInit() {
    super(0);
  }
}
