/*
 * Dagger factory for the system ConnectivityManager. On each get it takes the Application from its
 * provider and asks ConnectivityModule to look the service up. The Application provider is its
 * only dependency.
 */
package com.zenravik.connectivity.di;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final ConnectivityModule module;

  private final Provider<Application> applicationProvider;

  public ConnectivityManagerFactory(ConnectivityModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    // getSystemService can return null, and this check turns that into a NullPointerException at
    // the point of injection.
    return Preconditions.checkNotNull(
        module.provideConnectivityManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityManager> create(
      ConnectivityModule module, Provider<Application> applicationProvider) {
    return new ConnectivityManagerFactory(module, applicationProvider);
  }
}
