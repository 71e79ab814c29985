/*
 * Dagger factory that returns the HomePresenter from HttpModule.provideHttpSession on each get,
 * with no providers to consult.
 */
package com.zenravik.connectivity.di;

import com.zenravik.presenter.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpSessionFactory implements Factory<HomePresenter> {
  private final HttpModule module;

  public HttpSessionFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public HomePresenter get() {
    // A null from the module throws a NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNull(module.provideHttpSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(HttpModule module) {
    return new HttpSessionFactory(module);
  }
}
