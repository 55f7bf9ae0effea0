package com.cydario.user.models;

import com.cydario.data.database.EntityDatabase;
import com.cydario.user.network.UserService;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import h2.a.a;

/**
 * Builds ShowRatingsRepository from the entity database, user service, jwtObservable and
 * mainThread sources.
 */
public final class ShowRatingsRepository_Factory implements a<ShowRatingsRepository> {
  private final a<EntityDatabase> entityDatabaseProvider;

  private final a<UserService> userServiceProvider;

  private final a<Observable<String>> jwtObservableProvider;

  private final a<Scheduler> mainThreadProvider;

  public ShowRatingsRepository_Factory(a<EntityDatabase> entityDatabaseProvider,
      a<UserService> userServiceProvider, a<Observable<String>> jwtObservableProvider,
      a<Scheduler> mainThreadProvider) {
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
      a<UserService> userServiceProvider, a<Observable<String>> jwtObservableProvider,
      a<Scheduler> mainThreadProvider) {
    return new ShowRatingsRepository_Factory(entityDatabaseProvider, userServiceProvider, jwtObservableProvider, mainThreadProvider);
  }

  /**
   * Argument order must match the ShowRatingsRepository constructor.
   */
  public static ShowRatingsRepository newInstance(EntityDatabase entityDatabase,
      UserService userService, Observable<String> jwtObservable, Scheduler mainThread) {
    return new ShowRatingsRepository(entityDatabase, userService, jwtObservable, mainThread);
  }
}
