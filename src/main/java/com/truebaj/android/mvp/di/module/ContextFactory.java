/*
 * Dagger factory for Context. get calls ContextProviderModule.provideContext on every call and
 * throws a NullPointerException with a message if it returns null; create is a static form of the
 * constructor.
 */
package com.truebaj.android.mvp.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ContextProviderModule module;

  public ContextFactory(ContextProviderModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ContextProviderModule module) {
    return new ContextFactory(module);
  }
}
