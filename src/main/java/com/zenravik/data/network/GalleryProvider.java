/*
 * Supplies the Gallery as an Observable; GalleryFetcher implements it.
 */
package com.zenravik.data.network;

import com.zenravik.domain.model.Gallery;

import rx.Observable;

public interface GalleryProvider {

    Observable<Gallery> getGallery();
}
