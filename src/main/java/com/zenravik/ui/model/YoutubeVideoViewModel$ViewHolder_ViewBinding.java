/*
 * Wires a YoutubeVideoViewModel.ViewHolder to the thumbnail image and title text found in the
 * source view, and unbind releases both. A second unbind throws, because the first call clears the
 * target.
 */
package com.zenravik.ui.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenravik.R;

public class YoutubeVideoViewModel$ViewHolder_ViewBinding implements Unbinder {
  private YoutubeVideoViewModel.ViewHolder target;

  public YoutubeVideoViewModel$ViewHolder_ViewBinding(YoutubeVideoViewModel.ViewHolder target,
      View source) {
    this.target = target;

    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvTitleVideo = Utils.findRequiredViewAsType(source, R.id.tv_title_video, "field 'tvTitleVideo'", TextView.class);
  }

  @Override
  public void unbind() {
    YoutubeVideoViewModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvTitleVideo = null;
  }
}
