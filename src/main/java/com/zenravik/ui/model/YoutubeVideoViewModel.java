package com.zenravik.ui.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.t;
import app.image.x;

import com.zenravik.R;
import com.mikepenz.fastadapter.m.c_2;

import java.util.List;

/**
 * One video row. Only title and thumbnailUrl are read when binding.
 */
public class YoutubeVideoViewModel extends com.mikepenz.fastadapter.l.a<YoutubeVideoViewModel, YoutubeVideoViewModel.ViewHolder> {

    public String title;
    public String thumbnailUrl;
    public String videoId;

    @Override public int b() {
        return R.layout.item_youtube_video;
    }

    @Override public int m() {
        return R.id.item_youtube_video;
    }

    @Override public c_2<? extends ViewHolder> k() {
        return FACTORY;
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
    private static final c_2<? extends ViewHolder> FACTORY = new ViewHolderFactory();

    @Override
    public void l(ViewHolder holder, List<Object> payloads) {
        super.l(holder, payloads);

        holder.tvTitleVideo.setText(title);

        // The thumbnail is requested on every bind, so a recycled row loads the new item's image.
        x request = t.o(holder.ivVideo.getContext()).j(thumbnailUrl);
        request.c();
        request.a();
        request.e(holder.ivVideo);
    }

    /**
     * called to free all the bound references
     */
    @Override
    public void n(ViewHolder holder) {
        // Only the title is reset; the next bind sets every view again.
        super.n(holder);

        //set all the empty states etc so we do not have any issues
        holder.tvTitleVideo.setText(null);
    }

    protected static class ViewHolderFactory implements c_2<ViewHolder> {
        @Override
        public ViewHolder a(View v) {
            return new ViewHolder(v);
        }
    }
}
