/*
 * Gallery screen contract: LoadingView states, plus either the album list or an empty state.
 */
package com.zenravik.presenter;

import com.zenravik.ui.model.AlbumViewModel;
import com.truebaj.android.mvp.view.LoadingView;

import java.util.List;

public interface AlbumsView extends LoadingView {

    void showEmpty();

    void showAlbums(List<AlbumViewModel> albumViewModels);

}
