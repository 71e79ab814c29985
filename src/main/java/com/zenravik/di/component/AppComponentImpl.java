/*
 * Wires the app-wide graph. An Application provider from the ApplicationModule feeds a
 * ConnectivityManager provider from the ConnectivityModule. Both are wrapped in DoubleCheck, so
 * each object is created once, on first request, and then reused. The Builder collects the
 * modules, checks them and hands itself to the private constructor, which sets up the providers in
 * dependency order.
 */
package com.zenravik.di.component;

import android.app.Application;
import android.net.ConnectivityManager;

import com.zenravik.connectivity.di.ConnectivityManagerFactory;
import com.zenravik.connectivity.di.ConnectivityModule;
import com.truebaj.android.mvp.di.module.ApplicationFactory;
import com.truebaj.android.mvp.di.module.ApplicationModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be assigned before the next line, because the ConnectivityManager factory captures this
    // provider reference when it is created.
    this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.dataModule));
    this.connectivityManagerProvider =
        DoubleCheck.provider(
            ConnectivityManagerFactory.create(builder.appModule, applicationProvider));
  }

  @Override
  public ConnectivityManager getConnectivityManager() {
    return connectivityManagerProvider.get();
  }

  public static final class Builder {
    private ConnectivityModule appModule;

    private ApplicationModule dataModule;

    private Builder() {}

    public AppComponent build() {
      // The ApplicationModule has no default and must be supplied, while a missing
      // ConnectivityModule falls back to a new instance.
      if (dataModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        this.appModule = new ConnectivityModule();
      }
      return new AppComponentImpl(this);
    }

    public Builder appModule(ConnectivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(ApplicationModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
