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
 * One album row in a list. photoUrls must be non-null with at least one entry, because binding
 * reads both its size and its first URL.
 */
public class AlbumViewModel extends com.mikepenz.fastadapter.l.a<AlbumViewModel, AlbumViewModel.ViewHolder> {

    public List<String> photoUrls;
    public String albumName;

    @Override public int b() {
        return R.layout.item_album;
    }

    @Override public int m() {
        return R.id.item_album;
    }

    @Override public c_2<? extends ViewHolder> k() {
        return FACTORY;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_album)
        ImageView ivAlbum;
        @BindView(R.id.tv_album_name)
        TextView tvAlbumName;
        @BindView(R.id.tv_num_photos)
        TextView tvNumPhotos;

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

        holder.tvAlbumName.setText(albumName);
        // The count picks the plural form and is also passed as the format argument, so a list of
        // 3 URLs gives the plural form filled in with 3.
        String formatted = holder.tvNumPhotos.getResources().getQuantityString(R.plurals.num_photos, photoUrls.size(), photoUrls.size());
        holder.tvNumPhotos.setText(formatted);

        // Only the first URL is loaded as the cover. An empty list throws
        // IndexOutOfBoundsException here.
        x request = t.o(holder.ivAlbum.getContext()).j(photoUrls.get(0));
        request.c();
        request.a();
        request.e(holder.ivAlbum);
    }

    /**
     * called to free all the bound references
     */
    @Override
    public void n(ViewHolder holder) {
        super.n(holder);

        //set all the empty states etc so we do not have any issues
        holder.tvAlbumName.setText(null);
        holder.tvNumPhotos.setText(null);

    }

    protected static class ViewHolderFactory implements c_2<ViewHolder> {
        @Override
        public ViewHolder a(View v) {
            return new ViewHolder(v);
        }
    }
}
