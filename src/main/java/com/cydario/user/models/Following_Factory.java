package com.cydario.user.models;

import app.user.repository.SubscribedChannelRepository;

import h2.a.a;

/**
 * Builds Following from a subscribed channel repository source.
 */
public final class Following_Factory implements a<Following> {
  private final a<SubscribedChannelRepository> followingRepositoryProvider;

  public Following_Factory(a<SubscribedChannelRepository> followingRepositoryProvider) {
    this.followingRepositoryProvider = followingRepositoryProvider;
  }

  /**
   * Resolves the repository on every call, so each get returns a new Following.
   */
  @Override
  public Following get() {
    return newInstance(followingRepositoryProvider.get());
  }

  public static Following_Factory create(a<SubscribedChannelRepository> followingRepositoryProvider) {
    return new Following_Factory(followingRepositoryProvider);
  }

  public static Following newInstance(SubscribedChannelRepository followingRepository) {
    return new Following(followingRepository);
  }
}
