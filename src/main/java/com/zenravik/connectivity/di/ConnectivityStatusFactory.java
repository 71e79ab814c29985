/*
 * Dagger factory for an EventListProvider. On each get it reads a ConnectivityManager from its
 * provider and hands it to NetworkModule.provideConnectivityStatus, which returns a new
 * CalendarEventsFetcher. Its output type matches the EventListProvider that NetworkMonitorFactory
 * consumes.
 */
package com.zenravik.connectivity.di;

import android.net.ConnectivityManager;

import com.zenravik.data.network.EventListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityStatusFactory implements Factory<EventListProvider> {
  private final NetworkModule module;

  private final Provider<ConnectivityManager> managerProvider;

  public ConnectivityStatusFactory(
      NetworkModule module, Provider<ConnectivityManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public EventListProvider get() {
    // A null from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideConnectivityStatus(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventListProvider> create(
      NetworkModule module, Provider<ConnectivityManager> managerProvider) {
    return new ConnectivityStatusFactory(module, managerProvider);
  }
}
