package app.player.viewmodel;

import androidx.lifecycle.MutableLiveData;

/**
 * Stateless shared INSTANCE. invoke() returns a new empty holder per call.
 */
public final class BoolLiveDataInit2 extends kotlin.jvm.internal.Lambda<MutableLiveData<Boolean>> implements kotlin.jvm.functions.Function0<MutableLiveData<Boolean>> {
  public static final BoolLiveDataInit2 INSTANCE = new BoolLiveDataInit2();

  @Override
  public MutableLiveData<Boolean> invoke() {
    return new MutableLiveData<>();
  }

  public BoolLiveDataInit2() {
    super(0);
  }
}
