/*
 * Builds the home screen's graph from a single HttpModule and no parent component. The module
 * supplies a HomePresenter, cached after its first creation, which the members injector places
 * into each HomeActivity passed to inject.
 */
package com.zenravik.di.component;

import com.zenravik.connectivity.di.HttpModule;
import com.zenravik.connectivity.di.HttpSessionFactory;
import com.zenravik.presenter.HomePresenter;
import com.zenravik.ui.activity.HomeActivity;
import com.zenravik.ui.activity.HomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeComponentImpl implements HomeComponent {
  private Provider<HomePresenter> presenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private HomeComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.presenterProvider =
        DoubleCheck.<HomePresenter>provider(HttpSessionFactory.create(builder.homeModule));
    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  public static final class Builder {
    private HttpModule homeModule;

    private Builder() {}

    /**
     * No module is required, so build never throws; a missing HttpModule is replaced by a new
     * instance.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        this.homeModule = new HttpModule();
      }
      return new HomeComponentImpl(this);
    }

    /**
     * Rejects null with a NullPointerException; use it to supply a configured module instead of
     * the default.
     */
    public Builder homeModule(HttpModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }
  }
}
