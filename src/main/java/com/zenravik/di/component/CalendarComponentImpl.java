/*
 * Builds the calendar screen's graph on top of an AppComponent. The app's ConnectivityManager
 * feeds the EventListProvider, which together with an EventMapper feeds the EventsPresenter. The
 * members injector then puts that presenter into each CalendarFragment passed to inject. All three
 * module-backed objects are created lazily on first request and cached for the life of this
 * component, so every fragment injected through one instance shares the same presenter. Build it
 * through the Builder, which needs an AppComponent and defaults the NetworkModule.
 */
package com.zenravik.di.component;

import android.net.ConnectivityManager;

import com.zenravik.data.network.EventListProvider;
import com.zenravik.connectivity.di.ConnectionTrackerFactory;
import com.zenravik.connectivity.di.ConnectivityStatusFactory;
import com.zenravik.connectivity.di.NetworkModule;
import com.zenravik.connectivity.di.NetworkMonitorFactory;
import com.zenravik.mapper.EventMapper;
import com.zenravik.presenter.EventsPresenter;
import com.zenravik.ui.fragment.CalendarFragment;
import com.zenravik.ui.fragment.CalendarFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CalendarComponentImpl implements CalendarComponent {
  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<EventListProvider> dataSourceProvider;

  private Provider<EventMapper> mapperProvider;

  private Provider<EventsPresenter> presenterProvider;

  private MembersInjector<CalendarFragment> calendarFragmentMembersInjector;

  private CalendarComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Nothing is cached here: each get asks the AppComponent again and relies on that component
    // for reuse. A null result becomes a NullPointerException carrying this message.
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
    // Providers are assigned in dependency order, because each factory captures the earlier
    // provider fields as they stand when it is created.
    this.dataSourceProvider =
        DoubleCheck.<EventListProvider>provider(
            ConnectivityStatusFactory.create(builder.calendarModule, connectivityManagerProvider));
    this.mapperProvider =
        DoubleCheck.<EventMapper>provider(
            ConnectionTrackerFactory.create(builder.calendarModule));
    this.presenterProvider =
        DoubleCheck.<EventsPresenter>provider(
            NetworkMonitorFactory.create(
                builder.calendarModule, dataSourceProvider, mapperProvider));
    this.calendarFragmentMembersInjector =
        CalendarFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CalendarFragment calendarFragment) {
    calendarFragmentMembersInjector.injectMembers(calendarFragment);
  }

  public static final class Builder {
    private NetworkModule calendarModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The NetworkModule is optional and defaults to a new instance. A missing AppComponent fails
     * here with IllegalStateException rather than later, on first use.
     */
    public CalendarComponent build() {
      if (calendarModule == null) {
        this.calendarModule = new NetworkModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CalendarComponentImpl(this);
    }

    public Builder calendarModule(NetworkModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
