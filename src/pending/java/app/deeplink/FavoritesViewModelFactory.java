package app.deeplink;

import android.app.Application;

import app.velnenex.ListenLaterViewModel;

public final class FavoritesViewModelFactory implements h2.a.a {
  public final h2.a.a<Application> applicationProvider;
  public final h2.a.a<ListenLaterViewModel> favoriteRepositoryProvider;

  /**
   * Every get() creates a new FavoritesViewModel with the dependencies current at that moment.
   */
  @Override public Object get() {
    return new FavoritesViewModel(this.applicationProvider.get(), this.favoriteRepositoryProvider.get());
  }

  public FavoritesViewModelFactory(h2.a.a<Application> applicationProvider, h2.a.a<ListenLaterViewModel> favoriteRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }
}
