/*
 * Dagger factory for a ContactPresenter. Each get takes a ContactProvider from its provider and
 * hands it to ContextModule.provideNetworkPoller. Its input type is the ContactProvider that
 * ConnectivitySourceFactory produces.
 */
package com.zenravik.connectivity.di;

import com.zenravik.data.network.ContactProvider;
import com.zenravik.presenter.ContactPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkPollerFactory implements Factory<ContactPresenter> {
  private final ContextModule module;

  private final Provider<ContactProvider> sourceProvider;

  public NetworkPollerFactory(ContextModule module, Provider<ContactProvider> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ContactPresenter get() {
    // A null from the module raises a NullPointerException with the message below rather than
    // being returned.
    return Preconditions.checkNotNull(
        module.provideNetworkPoller(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactPresenter> create(
      ContextModule module, Provider<ContactProvider> sourceProvider) {
    return new NetworkPollerFactory(module, sourceProvider);
  }
}
