package app.viewmodel;

import com.cydario.playerapi.player.timeline.BaseMarker;

import d2.p.t;

import i2.n.a.a;

import i2.n.b.f;

/**
 * a() builds a new object on every call rather than returning a shared one.
 */
public final class MarkerListFactory extends f implements a<t<BaseMarker>> {
   public static final MarkerListFactory INSTANCE = new MarkerListFactory();

   @Override
   public t<BaseMarker> a() {
      return new t<>();
   }

   public MarkerListFactory() {
      super(0);
   }
}
