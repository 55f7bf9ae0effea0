/*
 * Supplies ShowRatingsRepository instances for injection from four providers: the entity database,
 * the user network service, an Observable of strings and a Scheduler. Nothing is resolved at
 * construction. Each get call pulls one value from every provider and passes them to the
 * repository constructor in that fixed order.
 */
package com.cydario.user.models;

import com.cydario.data.database.EntityDatabase;
import com.cydario.user.network.UserService;

import io.reactivex.Observable;
import io.reactivex.Scheduler;


public final class ShowRatingsRepository_Factory implements javax.inject.Provider<ShowRatingsRepository> {
  private final javax.inject.Provider<EntityDatabase> entityDatabaseProvider;

  private final javax.inject.Provider<UserService> userServiceProvider;

  /**
   * Passed on as the repository's jwtObservable argument; the factory only forwards it.
   */
  private final javax.inject.Provider<Observable<String>> jwtObservableProvider;

  private final javax.inject.Provider<Scheduler> mainThreadProvider;

  public ShowRatingsRepository_Factory(javax.inject.Provider<EntityDatabase> entityDatabaseProvider,
      javax.inject.Provider<UserService> userServiceProvider, javax.inject.Provider<Observable<String>> jwtObservableProvider,
      javax.inject.Provider<Scheduler> mainThreadProvider) {
    this.entityDatabaseProvider = entityDatabaseProvider;
    this.userServiceProvider = userServiceProvider;
    this.jwtObservableProvider = jwtObservableProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public ShowRatingsRepository get() {
    // Every get resolves all four providers again, so sharing depends on their scoping, and any
    // provider failure surfaces here rather than in create.
    return newInstance(entityDatabaseProvider.get(), userServiceProvider.get(), jwtObservableProvider.get(), mainThreadProvider.get());
  }

  public static ShowRatingsRepository_Factory create(javax.inject.Provider<EntityDatabase> entityDatabaseProvider,
      javax.inject.Provider<UserService> userServiceProvider, javax.inject.Provider<Observable<String>> jwtObservableProvider,
      javax.inject.Provider<Scheduler> mainThreadProvider) {
    return new ShowRatingsRepository_Factory(entityDatabaseProvider, userServiceProvider, jwtObservableProvider, mainThreadProvider);
  }

  /**
   * Builds the repository from values already resolved, in database, service, observable,
   * scheduler order.
   */
  public static ShowRatingsRepository newInstance(EntityDatabase entityDatabase,
      UserService userService, Observable<String> jwtObservable, Scheduler mainThread) {
    return new ShowRatingsRepository(entityDatabase, userService, jwtObservable, mainThread);
  }
}
