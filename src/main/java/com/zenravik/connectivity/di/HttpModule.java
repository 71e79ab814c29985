/*
 * Supplies a HomePresenter that needs no dependencies, making a new one on each call.
 */
package com.zenravik.connectivity.di;

import com.zenravik.presenter.HomePresenter;

public class HttpModule {

    public HomePresenter provideHttpSession(){
        return new HomePresenter();
    }
}
