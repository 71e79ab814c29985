/*
 * Builds the video channel screen's graph on top of an AppComponent. The app's ConnectivityManager
 * feeds the YoutubeVideoProvider, which together with a YoutubeVideoMapper feeds the
 * VideosPresenter. The members injector places that presenter into each YoutubeChannelFragment
 * passed to inject. The three module-backed objects are created lazily on first request and cached
 * per component instance, so all fragments injected through one instance share them. The Builder
 * requires the AppComponent and defaults the AuthModule.
 */
package com.zenravik.di.component;

import android.net.ConnectivityManager;

import com.zenravik.data.network.YoutubeVideoProvider;
import com.zenravik.connectivity.di.AuthModule;
import com.zenravik.connectivity.di.AuthServiceFactory;
import com.zenravik.connectivity.di.NetworkProbeFactory;
import com.zenravik.connectivity.di.TokenStoreFactory;
import com.zenravik.mapper.YoutubeVideoMapper;
import com.zenravik.presenter.VideosPresenter;
import com.zenravik.ui.fragment.YoutubeChannelFragment;
import com.zenravik.ui.fragment.YoutubeChannelFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class YoutubeChannelComponentImpl implements YoutubeChannelComponent {
  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<YoutubeVideoProvider> dataSourceProvider;

  private Provider<YoutubeVideoMapper> mapperProvider;

  private Provider<VideosPresenter> presenterProvider;

  private MembersInjector<YoutubeChannelFragment> youtubeChannelFragmentMembersInjector;

  private YoutubeChannelComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captures the builder's AppComponent when initialize runs and asks it for the
    // ConnectivityManager on every get; a null result becomes a NullPointerException carrying this
    // message.
    this.connectivityManagerProvider =
        new Factory<ConnectivityManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConnectivityManager get() {
            return Preconditions.checkNotNull(
                appComponent.getConnectivityManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Order matters: the data source needs the connectivity provider, and the presenter needs both
    // the data source and mapper providers, each captured as it stands at creation.
    this.dataSourceProvider =
        DoubleCheck.<YoutubeVideoProvider>provider(
            NetworkProbeFactory.create(builder.youtubeChannelModule, connectivityManagerProvider));
    this.mapperProvider =
        DoubleCheck.<YoutubeVideoMapper>provider(
            TokenStoreFactory.create(builder.youtubeChannelModule));
    this.presenterProvider =
        DoubleCheck.<VideosPresenter>provider(
            AuthServiceFactory.create(
                builder.youtubeChannelModule, dataSourceProvider, mapperProvider));
    this.youtubeChannelFragmentMembersInjector =
        YoutubeChannelFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(YoutubeChannelFragment youtubeChannelFragment) {
    youtubeChannelFragmentMembersInjector.injectMembers(youtubeChannelFragment);
  }

  public static final class Builder {
    private AuthModule youtubeChannelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The AuthModule is optional and defaulted here. A missing AppComponent fails with
     * IllegalStateException, so it must be set before build.
     */
    public YoutubeChannelComponent build() {
      if (youtubeChannelModule == null) {
        this.youtubeChannelModule = new AuthModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new YoutubeChannelComponentImpl(this);
    }

    public Builder youtubeChannelModule(AuthModule youtubeChannelModule) {
      this.youtubeChannelModule = Preconditions.checkNotNull(youtubeChannelModule);
      return this;
    }

    /**
     * Rejects null with a NullPointerException; this component uses it only through
     * getConnectivityManager.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
