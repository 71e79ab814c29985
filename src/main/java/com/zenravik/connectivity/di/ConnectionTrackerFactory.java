/*
 * Dagger factory for an EventMapper that takes no dependencies and forwards each get to
 * NetworkModule.provideConnectionTracker.
 */
package com.zenravik.connectivity.di;

import com.zenravik.mapper.EventMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionTrackerFactory implements Factory<EventMapper> {
  private final NetworkModule module;

  public ConnectionTrackerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public EventMapper get() {
    // Throws a NullPointerException if the module returns null; otherwise each call gives a new
    // mapper.
    return Preconditions.checkNotNull(
        module.provideConnectionTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventMapper> create(NetworkModule module) {
    return new ConnectionTrackerFactory(module);
  }
}
