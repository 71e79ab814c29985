/*
 * Dagger members injector for ContactFragment. create or the constructor keeps a Provider of
 * ContactPresenter, and each injectMembers call writes one presenter from it into the fragment's
 * presenter field. The field is assigned directly from this package, so it cannot be private in
 * ContactFragment.
 */
package com.zenravik.ui.fragment;

import com.zenravik.presenter.ContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter on a ContactFragment from the provider given at construction.
 */
public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  /**
   * Kept for the injector's lifetime and queried on every injection.
   */
  private final Provider<ContactPresenter> presenterProvider;

  public ContactFragment_MembersInjector(Provider<ContactPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactFragment> create(Provider<ContactPresenter> presenterProvider) {
    return new ContactFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // Rejects null with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs once per injection, so sharing depends on the provider.
    instance.presenter = presenterProvider.get();
  }
}
