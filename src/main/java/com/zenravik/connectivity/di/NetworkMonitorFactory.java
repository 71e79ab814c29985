/*
 * Dagger factory for an EventsPresenter. Each get first pulls an EventListProvider and then an
 * EventMapper from the two providers, in that order, and passes them to
 * NetworkModule.provideNetworkMonitor. The module and providers are stored once at construction
 * and never replaced, and create just forwards to the constructor.
 */
package com.zenravik.connectivity.di;

import com.zenravik.data.network.EventListProvider;
import com.zenravik.mapper.EventMapper;
import com.zenravik.presenter.EventsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkMonitorFactory implements Factory<EventsPresenter> {
  private final NetworkModule module;

  private final Provider<EventListProvider> statusProvider;

  private final Provider<EventMapper> trackerProvider;

  public NetworkMonitorFactory(
      NetworkModule module,
      Provider<EventListProvider> statusProvider,
      Provider<EventMapper> trackerProvider) {
    this.module = module;
    this.statusProvider = statusProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public EventsPresenter get() {
    // Both dependencies are fetched anew on every call. A null presenter from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNetworkMonitor(statusProvider.get(), trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventsPresenter> create(
      NetworkModule module,
      Provider<EventListProvider> statusProvider,
      Provider<EventMapper> trackerProvider) {
    return new NetworkMonitorFactory(module, statusProvider, trackerProvider);
  }
}
