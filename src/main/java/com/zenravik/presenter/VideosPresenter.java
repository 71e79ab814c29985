/*
 * Loads the videos of one playlist and shows them. loadVideos shows the loading state, then calls
 * searchVideos with the playlist id from the constructor on the io scheduler. It maps the results
 * through YoutubeVideoMapper and delivers them on the main thread. There, either the list, the
 * empty state or an error is shown, and the loading state is hidden first in every case.
 */
package com.zenravik.presenter;

import android.util.Log;

import com.zenravik.data.network.YoutubeVideoProvider;
import com.zenravik.domain.model.YoutubeVideo;
import com.zenravik.mapper.YoutubeVideoMapper;
import com.zenravik.ui.model.YoutubeVideoViewModel;
import com.google.firebase.crash.FirebaseCrash;
import com.truebaj.android.mvp.presenter.BasePresenter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideosPresenter  extends BasePresenter<VideosView> {

    private static String TAG = "VideosPresenter";

    private YoutubeVideoProvider repository;

    /**
     * Fixed at construction; every loadVideos call queries this same playlist.
     */
    private String playlistId;

    private YoutubeVideoMapper youtubeMapper;

    public VideosPresenter(YoutubeVideoProvider repository, String playlistId, YoutubeVideoMapper youtubeMapper) {
        this.repository = repository;
        this.playlistId = playlistId;
        this.youtubeMapper = youtubeMapper;
    }

    private List<YoutubeVideoViewModel> mapVideos(List<YoutubeVideo> videos) {
        return youtubeMapper.mapList(videos);
    }

    /**
     * A null or empty result shows the empty state instead of an empty list.
     */
    private void showVideos(List<YoutubeVideoViewModel> videos) {

        getView().hideLoading();

        if (videos != null && videos.size() > 0) {
            getView().showVideos(videos);
        } else {
            getView().showEmpty();
        }
    }

    /**
     * Logs and reports the failure to Firebase Crash, then passes -1 to the view as the error
     * resource id.
     */
    private void onError(Throwable cause) {
        FirebaseCrash.logcat(Log.ERROR, TAG, "Error al obtener los videos de youtube");
        FirebaseCrash.report(cause);
        getView().hideLoading();
        getView().showError(-1);
    }

    public void loadVideos() {

        getView().showLoading();

        // Passes the constant arguments 0 and 50 along with the playlist id on every call; the
        // subscription goes to addSubscription.
        addSubscription(repository.searchVideos(playlistId, 0, 50)
                .subscribeOn(Schedulers.io())
                .map(videos -> mapVideos(videos))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videos -> showVideos(videos), throwable -> onError(throwable))
        );
    }

}
