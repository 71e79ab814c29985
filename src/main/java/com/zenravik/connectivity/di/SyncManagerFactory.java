/*
 * Dagger factory for a GalleryPresenter. Each get pulls a GalleryProvider and then an AlbumMapper
 * from its providers and passes both to SyncModule.provideSyncManager. The three fields are set
 * once in the constructor, and create is a static shorthand for it.
 */
package com.zenravik.connectivity.di;

import com.zenravik.data.network.GalleryProvider;
import com.zenravik.mapper.AlbumMapper;
import com.zenravik.presenter.GalleryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncManagerFactory implements Factory<GalleryPresenter> {
  private final SyncModule module;

  private final Provider<GalleryProvider> infoProvider;

  private final Provider<AlbumMapper> policyProvider;

  public SyncManagerFactory(
      SyncModule module,
      Provider<GalleryProvider> infoProvider,
      Provider<AlbumMapper> policyProvider) {
    this.module = module;
    this.infoProvider = infoProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public GalleryPresenter get() {
    // Providers are consulted on every call, so presenters share dependencies only if the
    // providers return shared ones. A null presenter throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSyncManager(infoProvider.get(), policyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryPresenter> create(
      SyncModule module,
      Provider<GalleryProvider> infoProvider,
      Provider<AlbumMapper> policyProvider) {
    return new SyncManagerFactory(module, infoProvider, policyProvider);
  }
}
