/*
 * Dagger factory for a GalleryProvider. Each get fetches a ConnectivityManager from its provider
 * and passes it to SyncModule.provideConnectivityReceiver, which wraps it in a GalleryFetcher.
 * Nothing is cached here, so every get builds a new fetcher.
 */
package com.zenravik.connectivity.di;

import android.net.ConnectivityManager;

import com.zenravik.data.network.GalleryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityReceiverFactory implements Factory<GalleryProvider> {
  private final SyncModule module;

  private final Provider<ConnectivityManager> managerProvider;

  public ConnectivityReceiverFactory(SyncModule module,
      Provider<ConnectivityManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public GalleryProvider get() {
    // A null from the module becomes a NullPointerException carrying Dagger's @Provides message.
    return Preconditions.checkNotNull(
            module.provideConnectivityReceiver(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryProvider> create(SyncModule module,
     Provider<ConnectivityManager> managerProvider) {
    return new ConnectivityReceiverFactory(module,managerProvider);
  }
}
