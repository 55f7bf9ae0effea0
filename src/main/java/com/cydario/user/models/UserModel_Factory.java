/*
 * Implements javax.inject.Provider by building a UserModel from four other providers, one for each
 * constructor argument. create wraps the providers in a factory, and newInstance calls the
 * constructor directly with ready-made dependencies.
 */
package com.cydario.user.models;

import app.user.observers.UserObservers;

import javax.inject.Provider;

public final class UserModel_Factory implements Provider {
  private final Provider<Following> followingProvider;

  private final Provider<Consumes> consumesProvider;

  private final Provider<UserObservers> userObserverProvider;

  private final Provider<ShowRatingsRepository> showRatingsProvider;

  public UserModel_Factory(
      Provider<Following> followingProvider,
      Provider<Consumes> consumesProvider,
      Provider<UserObservers> userObserverProvider,
      Provider<ShowRatingsRepository> showRatingsProvider) {
    this.followingProvider = followingProvider;
    this.consumesProvider = consumesProvider;
    this.userObserverProvider = userObserverProvider;
    this.showRatingsProvider = showRatingsProvider;
  }

  public static UserModel_Factory create(
      Provider<Following> followingProvider,
      Provider<Consumes> consumesProvider,
      Provider<UserObservers> userObserverProvider,
      Provider<ShowRatingsRepository> showRatingsProvider) {
    return new UserModel_Factory(followingProvider, consumesProvider, userObserverProvider, showRatingsProvider);
  }

  public static UserModel newInstance(Following following, Consumes consumes,
      UserObservers userObserver, ShowRatingsRepository showRatings) {
    return new UserModel(following, consumes, userObserver, showRatings);
  }

  @Override
  public UserModel get() {
    // Each provider is asked on every call, so whether the instances are shared depends on those
    // providers.
    return newInstance(followingProvider.get(), consumesProvider.get(), userObserverProvider.get(), showRatingsProvider.get());
  }
}
