/*
 * Fetches /gallery.json from the gallery service through HttpFetcher.get and parses it into a
 * Gallery.
 */
package com.zenravik.data.network;

import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.zenravik.domain.model.Gallery;

import rx.Observable;

/**
 * Gets the photo albums from the gallery service.
 */
public class GalleryFetcher extends HttpFetcher implements GalleryProvider {

    private static final String SERVICE = "https://www.zenravik.com";

    public GalleryFetcher(ConnectivityManager connectivityManager) {
        super(connectivityManager);
    }

    @Override
    public Observable<Gallery> getGallery() {
        // Runs on subscription with a new Gson for each call; network or HTTP failures reach
        // onError.
        return Observable.fromCallable(() -> new Gson().fromJson(get(SERVICE, "/gallery.json"), Gallery.class));
    }
}
