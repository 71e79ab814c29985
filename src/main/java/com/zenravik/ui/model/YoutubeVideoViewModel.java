/*
 * Represents one video row in a FastAdapter list. The layout and view type identify the row to the
 * adapter, and getViewHolder wraps the inflated view through a shared factory. bindView shows the
 * title and loads thumbnailUrl with Picasso, and unbindView clears the title when the row is
 * recycled. videoId is held for the caller, and nothing here reads it.
 */
package com.zenravik.ui.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.zenravik.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class YoutubeVideoViewModel extends AbstractItem<YoutubeVideoViewModel, YoutubeVideoViewModel.ViewHolder> {

    public String title;
    public String thumbnailUrl;
    public String videoId;

    @Override public int getLayoutRes() {
        return R.layout.item_youtube_video;
    }

    @Override public int getType() {
        return R.id.item_youtube_video;
    }

    @Override public ViewHolder getViewHolder(View v) {
        return FACTORY.create(v);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.tv_title_video)
        TextView tvTitleVideo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    //The factory implementation
    private static final ViewHolderFactory FACTORY = new ViewHolderFactory();

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        holder.tvTitleVideo.setText(title);

        // fit defers the load until the image view has been measured. centerCrop then scales the
        // image to fill those bounds and trims the overflow, using the size that fit provides.
        RequestCreator request = Picasso.with(holder.ivVideo.getContext()).load(thumbnailUrl);
        request.fit();
        request.centerCrop();
        request.into(holder.ivVideo);
    }

    /**
     * called to free all the bound references
     */
    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);

        //set all the empty states etc so we do not have any issues
        holder.tvTitleVideo.setText(null);
    }

    /**
     * Each call creates a new ViewHolder, whose constructor binds the view fields through
     * ButterKnife.
     */
    protected static class ViewHolderFactory {
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }
}
