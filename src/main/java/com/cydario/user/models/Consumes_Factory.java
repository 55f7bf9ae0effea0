/*
 * Supplies Consumes instances for dependency injection, pulling an episode repository and a show
 * repository from their providers on every get call.
 */
package com.cydario.user.models;

import app.user.repository.ConsumableEpisodeRepository;
import app.user.repository.ConsumableShowRepository;


public final class Consumes_Factory implements javax.inject.Provider<Consumes> {
  private final javax.inject.Provider<ConsumableEpisodeRepository> progressRepositoryProvider;

  private final javax.inject.Provider<ConsumableShowRepository> consumedShowRepositoryProvider;

  public Consumes_Factory(javax.inject.Provider<ConsumableEpisodeRepository> progressRepositoryProvider,
      javax.inject.Provider<ConsumableShowRepository> consumedShowRepositoryProvider) {
    this.progressRepositoryProvider = progressRepositoryProvider;
    this.consumedShowRepositoryProvider = consumedShowRepositoryProvider;
  }

  @Override
  public Consumes get() {
    // Each call asks both providers again, so whether repository instances are shared depends on
    // how those providers are scoped.
    return newInstance(progressRepositoryProvider.get(), consumedShowRepositoryProvider.get());
  }

  public static Consumes_Factory create(
      javax.inject.Provider<ConsumableEpisodeRepository> progressRepositoryProvider,
      javax.inject.Provider<ConsumableShowRepository> consumedShowRepositoryProvider) {
    return new Consumes_Factory(progressRepositoryProvider, consumedShowRepositoryProvider);
  }

  /**
   * Builds a Consumes directly from already resolved repositories, with no provider involved; get
   * delegates here.
   */
  public static Consumes newInstance(ConsumableEpisodeRepository progressRepository,
      ConsumableShowRepository consumedShowRepository) {
    return new Consumes(progressRepository, consumedShowRepository);
  }
}
