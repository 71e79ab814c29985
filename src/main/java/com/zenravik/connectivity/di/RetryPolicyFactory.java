/*
 * Dagger factory that returns the AlbumMapper from SyncModule.provideRetryPolicy on each get; it
 * needs no providers.
 */
package com.zenravik.connectivity.di;

import com.zenravik.mapper.AlbumMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetryPolicyFactory implements Factory<AlbumMapper> {
  private final SyncModule module;

  public RetryPolicyFactory(SyncModule module) {
    this.module = module;
  }

  @Override
  public AlbumMapper get() {
    // Throws a NullPointerException if the module yields null; otherwise each call gives a new
    // mapper.
    return Preconditions.checkNotNull(module.provideRetryPolicy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlbumMapper> create(SyncModule module) {
    return new RetryPolicyFactory(module);
  }
}
