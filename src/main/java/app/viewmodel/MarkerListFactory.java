package app.viewmodel;

import com.cydario.playerapi.player.timeline.BaseMarker;

import d2.p.t;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * invoke() builds a new object on every call rather than returning a shared one.
 */
public final class MarkerListFactory extends Lambda<t<BaseMarker>> implements Function0<t<BaseMarker>> {
   public static final MarkerListFactory INSTANCE = new MarkerListFactory();

   @Override
   public t<BaseMarker> invoke() {
      return new t<>();
   }

   public MarkerListFactory() {
      super(0);
   }
}
