/*
 * Dagger members injector for CalendarFragment. create or the constructor keeps a Provider of
 * EventsPresenter, and each injectMembers call writes one presenter from it into the fragment's
 * presenter field. The field is assigned directly from this package, so it cannot be private in
 * CalendarFragment.
 */
package com.zenravik.ui.fragment;

import com.zenravik.presenter.EventsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter on a CalendarFragment from the provider given at construction.
 */
public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  /**
   * Kept for the injector's lifetime and queried on every injection.
   */
  private final Provider<EventsPresenter> presenterProvider;

  public CalendarFragment_MembersInjector(Provider<EventsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CalendarFragment> create(Provider<EventsPresenter> presenterProvider) {
    return new CalendarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    // Rejects null with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs once per injection, so sharing depends on the provider.
    instance.presenter = presenterProvider.get();
  }
}
