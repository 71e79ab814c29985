/*
 * Passes an Activity up to ContextProviderModule, so provideContext returns that activity.
 */
package com.truebaj.android.mvp.di.module;

import android.app.Activity;

/**
 * Provides an activity as the screen's context.
 */
public class ActivityModule extends ContextProviderModule {

    public ActivityModule(Activity activity) {
        super(activity);
    }
}
