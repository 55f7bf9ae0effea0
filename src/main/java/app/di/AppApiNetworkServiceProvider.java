/*
 * Adapts a ServiceComponent into a javax.inject Provider so factories can pull the v2 API network
 * service lazily; each get() calls the component's getNetworkService again.
 */
package app.di;

import com.cydario.app.repositories.network.AppApiNetworkService;

import javax.inject.Provider;

public final class AppApiNetworkServiceProvider implements Provider<AppApiNetworkService> {
  public final ServiceComponent component;

  public AppApiNetworkServiceProvider(ServiceComponent component) {
    this.component = component;
  }

  @Override
  public AppApiNetworkService get() {
    return component.getNetworkService();
  }
}
