/*
 * Dagger factory for a YoutubeVideoProvider. Each get reads a ConnectivityManager from its
 * provider and lets AuthModule.provideNetworkProbe wrap it in a new YoutubeVideoFetcher.
 */
package com.zenravik.connectivity.di;

import android.net.ConnectivityManager;

import com.zenravik.data.network.YoutubeVideoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkProbeFactory implements Factory<YoutubeVideoProvider> {
  private final AuthModule module;

  private final Provider<ConnectivityManager> managerProvider;

  public NetworkProbeFactory(AuthModule module, Provider<ConnectivityManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public YoutubeVideoProvider get() {
    // The manager is requested on every call, and a null module result becomes a
    // NullPointerException carrying Dagger's @Provides message.
    return Preconditions.checkNotNull(
        module.provideNetworkProbe(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YoutubeVideoProvider> create(
      AuthModule module, Provider<ConnectivityManager> managerProvider) {
    return new NetworkProbeFactory(module, managerProvider);
  }
}
