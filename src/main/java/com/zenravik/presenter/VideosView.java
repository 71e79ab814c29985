/*
 * Videos screen contract: LoadingView states, plus either the list of video view models or an
 * empty state.
 */
package com.zenravik.presenter;

import com.zenravik.ui.model.YoutubeVideoViewModel;
import com.truebaj.android.mvp.view.LoadingView;

import java.util.List;

public interface VideosView extends LoadingView {

    void showVideos(List<YoutubeVideoViewModel> videoViewModels);

    void showEmpty();

}
