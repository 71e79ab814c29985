/*
 * Stores the Context given at construction and returns that same instance from provideContext,
 * which ContextFactory calls.
 */
package com.truebaj.android.mvp.di.module;

import android.content.Context;

/**
 * Provides the context a screen's graph is built for.
 */
public class ContextProviderModule {

    private final Context context;

    public ContextProviderModule(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }
}
