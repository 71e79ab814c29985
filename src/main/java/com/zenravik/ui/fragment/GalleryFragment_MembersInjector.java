/*
 * Dagger members injector for GalleryFragment. create or the constructor keeps a Provider of
 * GalleryPresenter, and each injectMembers call writes one presenter from it into the fragment's
 * presenter field. The field is assigned directly from this package, so it cannot be private in
 * GalleryFragment.
 */
package com.zenravik.ui.fragment;

import com.zenravik.presenter.GalleryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter on a GalleryFragment from the provider given at construction.
 */
public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  /**
   * Kept for the injector's lifetime and queried on every injection.
   */
  private final Provider<GalleryPresenter> presenterProvider;

  public GalleryFragment_MembersInjector(Provider<GalleryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GalleryFragment> create(Provider<GalleryPresenter> presenterProvider) {
    return new GalleryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    // Rejects null with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs once per injection, so sharing depends on the provider.
    instance.presenter = presenterProvider.get();
  }
}
