package com.cydario.user.models;

import com.cydario.data.database.EntityDatabase;
import com.cydario.user.network.UserService;

import g2.b.k;
import g2.b.r;

import h2.a.a;

/**
 * Builds ShowRatingsRepository from the entity database, user service, jwtObservable and
 * mainThread sources.
 */
public final class ShowRatingsRepository_Factory implements a<ShowRatingsRepository> {
  private final a<EntityDatabase> entityDatabaseProvider;

  private final a<UserService> userServiceProvider;

  private final a<k<String>> jwtObservableProvider;

  private final a<r> mainThreadProvider;

  public ShowRatingsRepository_Factory(a<EntityDatabase> entityDatabaseProvider,
      a<UserService> userServiceProvider, a<k<String>> jwtObservableProvider,
      a<r> mainThreadProvider) {
    this.entityDatabaseProvider = entityDatabaseProvider;
    this.userServiceProvider = userServiceProvider;
    this.jwtObservableProvider = jwtObservableProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  /**
   * Resolves all four sources on each call, so every get builds a new repository.
   */
  @Override
  public ShowRatingsRepository get() {
    return newInstance(entityDatabaseProvider.get(), userServiceProvider.get(), jwtObservableProvider.get(), mainThreadProvider.get());
  }

  public static ShowRatingsRepository_Factory create(a<EntityDatabase> entityDatabaseProvider,
      a<UserService> userServiceProvider, a<k<String>> jwtObservableProvider,
      a<r> mainThreadProvider) {
    return new ShowRatingsRepository_Factory(entityDatabaseProvider, userServiceProvider, jwtObservableProvider, mainThreadProvider);
  }

  /**
   * Argument order must match the ShowRatingsRepository constructor.
   */
  public static ShowRatingsRepository newInstance(EntityDatabase entityDatabase,
      UserService userService, k<String> jwtObservable, r mainThread) {
    return new ShowRatingsRepository(entityDatabase, userService, jwtObservable, mainThread);
  }
}
