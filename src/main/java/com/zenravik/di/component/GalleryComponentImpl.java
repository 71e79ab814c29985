/*
 * Builds the gallery screen's graph on top of an AppComponent. The app's ConnectivityManager feeds
 * the GalleryProvider, which together with an AlbumMapper feeds the GalleryPresenter, and the
 * members injector places that presenter into each GalleryFragment. The provider, mapper and
 * presenter are each created once, on first request, and reused for the life of this component.
 * The Builder requires the AppComponent and defaults the SyncModule.
 */
package com.zenravik.di.component;

import android.net.ConnectivityManager;

import com.zenravik.data.network.GalleryProvider;
import com.zenravik.connectivity.di.ConnectivityReceiverFactory;
import com.zenravik.connectivity.di.RetryPolicyFactory;
import com.zenravik.connectivity.di.SyncManagerFactory;
import com.zenravik.connectivity.di.SyncModule;
import com.zenravik.mapper.AlbumMapper;
import com.zenravik.presenter.GalleryPresenter;
import com.zenravik.ui.fragment.GalleryFragment;
import com.zenravik.ui.fragment.GalleryFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GalleryComponentImpl implements GalleryComponent {
  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<GalleryProvider> dataSourceProvider;

  private Provider<AlbumMapper> mapperProvider;

  private Provider<GalleryPresenter> presenterProvider;

  private MembersInjector<GalleryFragment> galleryFragmentMembersInjector;

  private GalleryComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Delegates to the AppComponent on every call instead of caching, and turns a null
    // ConnectivityManager into a NullPointerException carrying this message.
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
    // Must follow connectivityManagerProvider, and the presenter must follow both this and the
    // mapper, because each factory keeps the provider references it receives when it is created.
    this.dataSourceProvider =
        DoubleCheck.<GalleryProvider>provider(
            ConnectivityReceiverFactory.create(builder.galleryModule, connectivityManagerProvider));
    this.mapperProvider =
        DoubleCheck.<AlbumMapper>provider(RetryPolicyFactory.create(builder.galleryModule));
    this.presenterProvider =
        DoubleCheck.<GalleryPresenter>provider(
            SyncManagerFactory.create(builder.galleryModule, dataSourceProvider, mapperProvider));
    // Built last, from the cached presenter provider, so every fragment injected through this
    // component receives the same GalleryPresenter.
    this.galleryFragmentMembersInjector = GalleryFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(GalleryFragment galleryFragment) {
    galleryFragmentMembersInjector.injectMembers(galleryFragment);
  }

  public static final class Builder {
    private SyncModule galleryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Without an AppComponent, build fails with IllegalStateException; a SyncModule is created if
     * none was set.
     */
    public GalleryComponent build() {
      if (galleryModule == null) {
        this.galleryModule = new SyncModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GalleryComponentImpl(this);
    }

    public Builder galleryModule(SyncModule galleryModule) {
      this.galleryModule = Preconditions.checkNotNull(galleryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
