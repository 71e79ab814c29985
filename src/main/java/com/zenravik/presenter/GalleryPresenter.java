/*
 * Loads the image gallery and shows its albums. loadGallery shows the loading state and fetches
 * the Gallery on the io scheduler. It maps the gallery's albums through AlbumMapper, then hands
 * the result to the view on the main thread. Both the success path and the error path hide the
 * loading state first.
 */
package com.zenravik.presenter;

import android.util.Log;

import com.zenravik.data.network.GalleryProvider;
import com.zenravik.domain.model.Gallery;
import com.zenravik.mapper.AlbumMapper;
import com.zenravik.ui.model.AlbumViewModel;
import com.google.firebase.crash.FirebaseCrash;
import com.truebaj.android.mvp.presenter.BasePresenter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GalleryPresenter extends BasePresenter<AlbumsView> {

    private static final String TAG = "GalleryPresenter";

    private GalleryProvider repository;

    private AlbumMapper mapper;

    public GalleryPresenter(GalleryProvider repository, AlbumMapper mapper) {
        this.repository = repository;
        this.mapper = mapper;
    }

    private List<AlbumViewModel> mapAlbums(Gallery gallery) {
        return mapper.mapList(gallery.getAlbums());
    }

    /**
     * A null or empty album list shows the empty state.
     */
    private void showAlbums(List<AlbumViewModel> albums) {

        getView().hideLoading();

        if (albums != null && albums.size() > 0) {
            getView().showAlbums(albums);
        } else {
            getView().showEmpty();
        }
    }

    /**
     * Logs and reports the failure to Firebase Crash, then passes -1 to the view as the error
     * resource id.
     */
    private void onError(Throwable cause) {
        FirebaseCrash.logcat(Log.ERROR, TAG, "Error al obtener la galería de imagenes");
        FirebaseCrash.report(cause);
        getView().hideLoading();
        getView().showError(-1);
    }

    public void loadGallery() {

        getView().showLoading();

        // Mapping happens before observeOn, so only the finished list is delivered on the Android
        // main thread; the subscription goes to addSubscription.
        addSubscription(repository.getGallery()
                .subscribeOn(Schedulers.io())
                .map(gallery -> mapAlbums(gallery))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(albums -> showAlbums(albums), throwable -> onError(throwable))
        );
    }

}
