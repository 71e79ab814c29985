/*
 * Dagger factory for a ContactProvider. Each get takes a Context from its provider and has
 * ContextModule build an AssetContactLoader over it.
 */
package com.zenravik.connectivity.di;

import android.content.Context;

import com.zenravik.data.network.ContactProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivitySourceFactory implements Factory<ContactProvider> {
  private final ContextModule module;

  private final Provider<Context> contextProvider;

  public ConnectivitySourceFactory(ContextModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactProvider get() {
    // The context is pulled on every call, so the loader gets whatever the provider yields at that
    // moment. A null module result raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideConnectivitySource(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactProvider> create(
      ContextModule module, Provider<Context> contextProvider) {
    return new ConnectivitySourceFactory(module, contextProvider);
  }
}
