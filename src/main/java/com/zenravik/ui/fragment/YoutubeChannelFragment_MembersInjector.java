/*
 * Dagger member injector for YoutubeChannelFragment. The constructor or create keeps a Provider of
 * VideosPresenter, and each injectMembers call writes one provider result into the fragment's
 * presenter field. Nothing is fetched from the provider until injection happens.
 */
package com.zenravik.ui.fragment;

import com.zenravik.presenter.VideosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter on a YoutubeChannelFragment from the provider given at construction.
 */
public final class YoutubeChannelFragment_MembersInjector implements MembersInjector<YoutubeChannelFragment> {
  private final Provider<VideosPresenter> presenterProvider;

  public YoutubeChannelFragment_MembersInjector(Provider<VideosPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor; it only stores the provider and does not
   * call it.
   */
  public static MembersInjector<YoutubeChannelFragment> create(Provider<VideosPresenter> presenterProvider) {
    return new YoutubeChannelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(YoutubeChannelFragment instance) {
    // Rejects null with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs once per injection, so sharing depends on the provider.
    instance.presenter = presenterProvider.get();
  }
}
