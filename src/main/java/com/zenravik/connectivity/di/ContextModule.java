/*
 * Builds the contact screen. An AssetContactLoader over a Context serves as the ContactProvider,
 * and a ContactPresenter is made from that provider.
 */
package com.zenravik.connectivity.di;

import android.content.Context;

import com.zenravik.data.network.AssetContactLoader;
import com.zenravik.data.network.ContactProvider;
import com.zenravik.presenter.ContactPresenter;

public class ContextModule {

    public ContactPresenter provideNetworkPoller(ContactProvider connectivitySource){
        // Makes a new presenter on each call and keeps no instance.
        return new ContactPresenter(connectivitySource);
    }

    public ContactProvider provideConnectivitySource(Context context){
        return new AssetContactLoader(context);
    }
}
