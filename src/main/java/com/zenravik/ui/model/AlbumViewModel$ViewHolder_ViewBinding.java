/*
 * Connects an AlbumViewModel.ViewHolder to its item views and later releases them. The constructor
 * looks up the album image and the two text views in the source view and stores them on the
 * holder, and unbind clears those fields again.
 */
package com.zenravik.ui.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenravik.R;

public class AlbumViewModel$ViewHolder_ViewBinding implements Unbinder {
  private AlbumViewModel.ViewHolder target;

  public AlbumViewModel$ViewHolder_ViewBinding(AlbumViewModel.ViewHolder target, View source) {
    this.target = target;

    target.ivAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'ivAlbum'", ImageView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.tvNumPhotos = Utils.findRequiredViewAsType(source, R.id.tv_num_photos, "field 'tvNumPhotos'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumViewModel.ViewHolder target = this.target;
    // A second unbind finds the target already nulled by the first call and throws, so each
    // binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlbum = null;
    target.tvAlbumName = null;
    target.tvNumPhotos = null;
  }
}
