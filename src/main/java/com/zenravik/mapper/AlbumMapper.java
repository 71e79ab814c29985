/*
 * Turns one Album into an AlbumViewModel, taking its name and photo list; GalleryPresenter uses it
 * on whole album lists through mapList.
 */
package com.zenravik.mapper;

import com.zenravik.domain.model.Album;
import com.zenravik.ui.model.AlbumViewModel;
import com.truebaj.android.mvp.mapper.Mapper;

public class AlbumMapper extends Mapper<Album, AlbumViewModel> {


    @Override
    public AlbumViewModel map(Album album) {

        AlbumViewModel albumViewModel = new AlbumViewModel();
        albumViewModel.albumName = album.getName();
        albumViewModel.photoUrls = album.getPhotos();
        return albumViewModel;

    }

}
