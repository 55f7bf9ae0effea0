/*
 * Injection provider that builds a new FavoritesViewModel on each get(), asking both of its
 * providers again on every call.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.ListenLaterViewModel;
import javax.inject.Provider;

public final class FavoritesViewModelFactory implements Provider {
  public final Provider<Application> applicationProvider;
  public final Provider<ListenLaterViewModel> favoriteRepositoryProvider;

  @Override public Object get() {
    return new FavoritesViewModel(this.applicationProvider.get(), this.favoriteRepositoryProvider.get());
  }

  public FavoritesViewModelFactory(Provider<Application> applicationProvider, Provider<ListenLaterViewModel> favoriteRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }
}
