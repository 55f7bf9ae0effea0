package app.viewmodel;

import e2.f.d.z.i;

import unnamed.LiveDataFactory;
import unnamed.UnitLiveDataFactory;

/**
 * All holders wrap the same static factory singletons. Only the wrapping objects are created per
 * holder.
 */
public final class LazyHolder {
   public final kotlin.Lazy defaultList;
   public final kotlin.Lazy listFactory;
   public final kotlin.Lazy primaryLazy;
   public final kotlin.Lazy markerFactory;
   public final kotlin.Lazy secondaryLazy;

   public LazyHolder() {
      this.defaultList = i.Y(LiveDataFactory.firstInstance);
      this.listFactory = i.Y(EmptyListFactory.INSTANCE);
      this.primaryLazy = i.Y(UnitLiveDataFactory.DEFAULT_UNIT_STORE);
      this.markerFactory = i.Y(MarkerListFactory.INSTANCE);
      this.secondaryLazy = i.Y(UnitLiveDataFactory.ALT_UNIT_STORE);
   }
}
