/*
 * Builds the app-wide AppComponent when the Application is created and exposes it, so screen
 * components can be built on top of it; getAppComponent returns null until onCreate has run.
 */
package com.zenravik;

import android.app.Application;

import com.zenravik.di.component.AppComponent;
import com.zenravik.di.component.AppComponentImpl;
import com.zenravik.connectivity.di.ConnectivityModule;
import com.truebaj.android.mvp.di.module.ApplicationModule;

public class ZenraVikApplication extends Application {
    private AppComponent appComponent;

    private void initComponent() {
        this.appComponent = AppComponentImpl.builder()
                .dataModule(new ApplicationModule(this))
                .appModule(new ConnectivityModule())
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after super.onCreate, so the component exists before any activity asks for it.
        initComponent();
    }
}
