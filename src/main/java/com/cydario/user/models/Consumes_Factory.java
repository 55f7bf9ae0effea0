package com.cydario.user.models;

import app.user.repository.ConsumableEpisodeRepository;
import app.user.repository.ConsumableShowRepository;

import h2.a.a;

/**
 * Builds Consumes from an episode repository source and a show repository source.
 */
public final class Consumes_Factory implements a<Consumes> {
  private final a<ConsumableEpisodeRepository> progressRepositoryProvider;

  private final a<ConsumableShowRepository> consumedShowRepositoryProvider;

  public Consumes_Factory(a<ConsumableEpisodeRepository> progressRepositoryProvider,
      a<ConsumableShowRepository> consumedShowRepositoryProvider) {
    this.progressRepositoryProvider = progressRepositoryProvider;
    this.consumedShowRepositoryProvider = consumedShowRepositoryProvider;
  }

  /**
   * Resolves both sources on every call, so each get returns a new Consumes.
   */
  @Override
  public Consumes get() {
    return newInstance(progressRepositoryProvider.get(), consumedShowRepositoryProvider.get());
  }

  public static Consumes_Factory create(
      a<ConsumableEpisodeRepository> progressRepositoryProvider,
      a<ConsumableShowRepository> consumedShowRepositoryProvider) {
    return new Consumes_Factory(progressRepositoryProvider, consumedShowRepositoryProvider);
  }

  /**
   * Argument order matches the Consumes constructor: episode repository first, show repository
   * second.
   */
  public static Consumes newInstance(ConsumableEpisodeRepository progressRepository,
      ConsumableShowRepository consumedShowRepository) {
    return new Consumes(progressRepository, consumedShowRepository);
  }
}
