/*
 * Dagger factory that supplies a VideosPresenter. It pulls a YoutubeVideoProvider and a
 * YoutubeVideoMapper from their providers and hands them to AuthModule.provideAuthService. The
 * module and both providers are set once at construction, and create is a static shorthand for the
 * constructor.
 */
package com.zenravik.connectivity.di;

import com.zenravik.data.network.YoutubeVideoProvider;
import com.zenravik.mapper.YoutubeVideoMapper;
import com.zenravik.presenter.VideosPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthServiceFactory implements Factory<VideosPresenter> {
  private final AuthModule module;

  private final Provider<YoutubeVideoProvider> probeProvider;

  private final Provider<YoutubeVideoMapper> storeProvider;

  public AuthServiceFactory(
      AuthModule module,
      Provider<YoutubeVideoProvider> probeProvider,
      Provider<YoutubeVideoMapper> storeProvider) {
    this.module = module;
    this.probeProvider = probeProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public VideosPresenter get() {
    // Both providers are asked on every get, so any sharing of instances comes from them. A null
    // result from the module throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideAuthService(probeProvider.get(), storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideosPresenter> create(
      AuthModule module,
      Provider<YoutubeVideoProvider> probeProvider,
      Provider<YoutubeVideoMapper> storeProvider) {
    return new AuthServiceFactory(module, probeProvider, storeProvider);
  }
}
