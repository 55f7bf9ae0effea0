package app.viewmodel;

import com.cydario.playerapi.player.timeline.BaseMarker;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * invoke() builds a new object on every call rather than returning a shared one.
 */
public final class MarkerListFactory extends Lambda<MutableLiveData<BaseMarker>> implements Function0<MutableLiveData<BaseMarker>> {
   public static final MarkerListFactory INSTANCE = new MarkerListFactory();

   @Override
   public MutableLiveData<BaseMarker> invoke() {
      return new MutableLiveData<>();
   }

   public MarkerListFactory() {
      super(0);
   }
}
