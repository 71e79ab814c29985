/*
 * Exposes the shared ConnectivityManager to components built on top of this one.
 */
package com.zenravik.di.component;

import android.net.ConnectivityManager;

public interface AppComponent {

    ConnectivityManager getConnectivityManager();

}
