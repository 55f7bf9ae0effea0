/*
 * Supplies the V3 API network service by casting the ServiceComponent's appComponent to
 * AppComponentImpl and reading that component's DoubleCheck-wrapped provider, so callers get the
 * instance it memoizes.
 */
package app.di;

import com.cydario.app.repositories.network.AppApiNetworkServiceV3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppApiNetworkServiceV3Provider implements Provider<AppApiNetworkServiceV3> {
  public final ServiceComponent component;

  public AppApiNetworkServiceV3Provider(ServiceComponent component) {
    this.component = component;
  }

  @Override
  public AppApiNetworkServiceV3 get() {
    // The cast throws ClassCastException unless appComponent is an AppComponentImpl, and a null
    // result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
            ((AppComponentImpl) component.appComponent).appApiNetworkServiceV3Provider.get(),
            "Cannot return null from a non-@Nullable component method");
  }
}
