/*
 * Looks up Android's connectivity service from the Application context.
 */
package com.zenravik.connectivity.di;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

public class ConnectivityModule {

    public ConnectivityManager provideConnectivityManager(Application application){
        // The cast holds because CONNECTIVITY_SERVICE maps to a ConnectivityManager, and a null
        // lookup passes through unchanged.
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
