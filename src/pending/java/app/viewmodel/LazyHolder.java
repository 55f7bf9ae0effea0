package app.viewmodel;

import e2.f.d.z.i;

import unnamed.LiveDataFactory;
import unnamed.UnitLiveDataFactory;

/**
 * All holders wrap the same static factory singletons. Only the wrapping objects are created per
 * holder.
 */
public final class LazyHolder {
   public final i2.c defaultList;
   public final i2.c listFactory;
   public final i2.c primaryLazy;
   public final i2.c markerFactory;
   public final i2.c secondaryLazy;

   public LazyHolder() {
      this.defaultList = i.Y(LiveDataFactory.INSTANCE);
      this.listFactory = i.Y(EmptyListFactory.INSTANCE);
      this.primaryLazy = i.Y(UnitLiveDataFactory.DEFAULT_UNIT_STORE);
      this.markerFactory = i.Y(MarkerListFactory.INSTANCE);
      this.secondaryLazy = i.Y(UnitLiveDataFactory.ALT_UNIT_STORE);
   }
}
