/*
 * Describes one album row in a FastAdapter list. The adapter inflates the layout named by
 * getLayoutRes and wraps the view in a ViewHolder through the shared factory. bindView then shows
 * the album name, a pluralised photo count and the first photo, and unbindView blanks both texts
 * when the row is recycled. The caller sets photoUrls and albumName before binding, and every bind
 * reads them again.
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

public class AlbumViewModel extends AbstractItem<AlbumViewModel, AlbumViewModel.ViewHolder> {

    public List<String> photoUrls;
    public String albumName;

    @Override public int getLayoutRes() {
        return R.layout.item_album;
    }

    @Override public int getType() {
        return R.id.item_album;
    }

    @Override public ViewHolder getViewHolder(View v) {
        return FACTORY.create(v);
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
    private static final ViewHolderFactory FACTORY = new ViewHolderFactory();

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        holder.tvAlbumName.setText(albumName);
        // The count is passed twice: the first selects the plural form and the second fills the
        // format argument, so a count of 1 and a count of 5 pick different forms, each showing its
        // number.
        String formatted = holder.tvNumPhotos.getResources().getQuantityString(R.plurals.num_photos, photoUrls.size(), photoUrls.size());
        holder.tvNumPhotos.setText(formatted);

        // Only the first URL is loaded, so photoUrls must hold at least one entry or get(0)
        // throws. fit waits for the view's measured size, which centerCrop needs to fill the view
        // and trim the overflow.
        RequestCreator request = Picasso.with(holder.ivAlbum.getContext()).load(photoUrls.get(0));
        request.fit();
        request.centerCrop();
        request.into(holder.ivAlbum);
    }

    /**
     * called to free all the bound references
     */
    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);

        //set all the empty states etc so we do not have any issues
        holder.tvAlbumName.setText(null);
        holder.tvNumPhotos.setText(null);

    }

    protected static class ViewHolderFactory {
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }
}
