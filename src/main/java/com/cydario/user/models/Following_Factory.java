/*
 * Supplies Following instances for injection, resolving the channel repository from its provider
 * on each get call.
 */
package com.cydario.user.models;

import app.user.repository.SubscribedChannelRepository;


public final class Following_Factory implements javax.inject.Provider<Following> {
  private final javax.inject.Provider<SubscribedChannelRepository> followingRepositoryProvider;

  public Following_Factory(javax.inject.Provider<SubscribedChannelRepository> followingRepositoryProvider) {
    this.followingRepositoryProvider = followingRepositoryProvider;
  }

  @Override
  public Following get() {
    return newInstance(followingRepositoryProvider.get());
  }

  /**
   * Wraps the given provider; no repository is resolved until get is called.
   */
  public static Following_Factory create(javax.inject.Provider<SubscribedChannelRepository> followingRepositoryProvider) {
    return new Following_Factory(followingRepositoryProvider);
  }

  /**
   * Direct construction path that get delegates to once the repository is resolved.
   */
  public static Following newInstance(SubscribedChannelRepository followingRepository) {
    return new Following(followingRepository);
  }
}
