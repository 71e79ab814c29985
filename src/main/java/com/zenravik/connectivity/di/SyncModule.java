/*
 * Builds the gallery screen. A GalleryFetcher over a ConnectivityManager acts as the
 * GalleryProvider, and a GalleryPresenter is made from that provider plus an AlbumMapper.
 */
package com.zenravik.connectivity.di;

import android.net.ConnectivityManager;

import com.zenravik.data.network.GalleryFetcher;
import com.zenravik.data.network.GalleryProvider;
import com.zenravik.mapper.AlbumMapper;
import com.zenravik.presenter.GalleryPresenter;

public class SyncModule {

    public AlbumMapper provideRetryPolicy(){
        return new AlbumMapper();
    }

    public GalleryPresenter provideSyncManager(GalleryProvider galleryProvider,
                                               AlbumMapper mapper){
        return new GalleryPresenter(galleryProvider,mapper);
    }

    public GalleryProvider provideConnectivityReceiver(ConnectivityManager connectivityManager){
        // Each method returns a new object and stores nothing, so every call yields a separate
        // instance.
        return new GalleryFetcher(connectivityManager);
    }
}
