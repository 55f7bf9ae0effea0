/*
 * Holds five lazily created values. Each is built by its factory on the first read of that Lazy
 * and kept afterwards. The two Lambda factories give each holder its own new MutableLiveData.
 */
package app.viewmodel;

import kotlin.LazyKt;

import unnamed.LiveDataFactory;
import unnamed.UnitLiveDataFactory;

public final class LazyHolder {
   public final kotlin.Lazy defaultList;
   public final kotlin.Lazy listFactory;
   public final kotlin.Lazy primaryLazy;
   public final kotlin.Lazy markerFactory;
   public final kotlin.Lazy secondaryLazy;

   public LazyHolder() {
      this.defaultList = LazyKt.lazy(LiveDataFactory.firstInstance);
      this.listFactory = LazyKt.lazy(EmptyListFactory.INSTANCE);
      this.primaryLazy = LazyKt.lazy(UnitLiveDataFactory.DEFAULT_UNIT_STORE);
      this.markerFactory = LazyKt.lazy(MarkerListFactory.INSTANCE);
      this.secondaryLazy = LazyKt.lazy(UnitLiveDataFactory.ALT_UNIT_STORE);
   }
}
