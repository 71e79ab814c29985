/*
 * Holds the Application given at construction and returns that same instance each time
 * ApplicationFactory calls provideApplication.
 */
package com.truebaj.android.mvp.di.module;

import android.app.Application;

/**
 * Provides the application the graph is built for.
 */
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public Application provideApplication() {
        return application;
    }
}
