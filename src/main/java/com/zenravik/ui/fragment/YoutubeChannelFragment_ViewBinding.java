/*
 * Finds the video list and the ErrorView by id in the given root view and stores them on the
 * fragment. A missing or wrongly typed view throws an exception that names the field.
 */
package com.zenravik.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenravik.R;

import tr.xip.errorview.ErrorView;

public class YoutubeChannelFragment_ViewBinding implements Unbinder {
  private YoutubeChannelFragment target;

  public YoutubeChannelFragment_ViewBinding(YoutubeChannelFragment target, View source) {
    this.target = target;

    target.rvYoutubeVideos = Utils.findRequiredViewAsType(source, R.id.rv_youtube_videos, "field 'rvYoutubeVideos'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    YoutubeChannelFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvYoutubeVideos = null;
    target.errorView = null;
  }
}
