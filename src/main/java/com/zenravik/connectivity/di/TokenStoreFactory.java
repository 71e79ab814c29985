/*
 * Dagger factory that returns the YoutubeVideoMapper from AuthModule.provideTokenStore on each
 * get, with no dependencies.
 */
package com.zenravik.connectivity.di;

import com.zenravik.mapper.YoutubeVideoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenStoreFactory implements Factory<YoutubeVideoMapper> {
  private final AuthModule module;

  public TokenStoreFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public YoutubeVideoMapper get() {
    // A null from the module throws a NullPointerException; otherwise each call gives a new
    // mapper.
    return Preconditions.checkNotNull(
        module.provideTokenStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YoutubeVideoMapper> create(AuthModule module) {
    return new TokenStoreFactory(module);
  }
}
