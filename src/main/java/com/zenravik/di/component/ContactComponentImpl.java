/*
 * Builds the contact screen's graph from two modules and no parent component. A Context from the
 * ContextProviderModule feeds the ContactProvider, which feeds the ContactPresenter, and the
 * members injector places that presenter into each ContactFragment. Every object is created lazily
 * on first request and then cached, so fragments injected through one instance share one presenter
 * and one Context.
 */
package com.zenravik.di.component;

import android.content.Context;

import com.zenravik.data.network.ContactProvider;
import com.zenravik.connectivity.di.ConnectivitySourceFactory;
import com.zenravik.connectivity.di.ContextModule;
import com.zenravik.connectivity.di.NetworkPollerFactory;
import com.zenravik.presenter.ContactPresenter;
import com.zenravik.ui.fragment.ContactFragment;
import com.zenravik.ui.fragment.ContactFragment_MembersInjector;
import com.truebaj.android.mvp.di.module.ContextFactory;
import com.truebaj.android.mvp.di.module.ContextProviderModule;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactComponentImpl implements ContactComponent {
  private Provider<Context> contextProvider;

  private Provider<ContactProvider> dataSourceProvider;

  private Provider<ContactPresenter> presenterProvider;

  private MembersInjector<ContactFragment> contactFragmentMembersInjector;

  private ContactComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because the ContactProvider factory below captures this provider reference
    // when it is created; reordering would make it capture a null field.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.contextModule));
    this.dataSourceProvider =
        DoubleCheck.<ContactProvider>provider(
            ConnectivitySourceFactory.create(builder.contactModule, contextProvider));
    this.presenterProvider =
        DoubleCheck.<ContactPresenter>provider(
            NetworkPollerFactory.create(builder.contactModule, dataSourceProvider));
    this.contactFragmentMembersInjector = ContactFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ContactFragment contactFragment) {
    contactFragmentMembersInjector.injectMembers(contactFragment);
  }

  public static final class Builder {
    private ContextModule contactModule;

    private ContextProviderModule contextModule;

    private Builder() {}

    /**
     * The ContextProviderModule has no default and must be given before build, or build throws
     * IllegalStateException. The ContextModule falls back to a new instance.
     */
    public ContactComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextProviderModule.class.getCanonicalName() + " must be set");
      }
      if (contactModule == null) {
        this.contactModule = new ContextModule();
      }
      return new ContactComponentImpl(this);
    }

    /**
     * Setters reject null with a NullPointerException and return the builder for chaining; calling
     * one twice keeps the last value.
     */
    public Builder contactModule(ContextModule contactModule) {
      this.contactModule = Preconditions.checkNotNull(contactModule);
      return this;
    }

    public Builder contextModule(ContextProviderModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
