// Stand-in for the ImageGallery library (served only for the old support library): the grid of
// thumbnails, each loaded through the registered ImageThumbnailLoader; a tap opens the full-screen view.
package com.etiennelawlor.imagegallery.library.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;

import java.util.ArrayList;

public class ImageGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ImageThumbnailLoader {
        void loadImageThumbnail(ImageView iv, String imageUrl, int dimension);
    }

    private final ArrayList<String> images;
    private final int size;
    private final ImageThumbnailLoader loader;

    public ImageGalleryAdapter(ArrayList<String> images, int size, ImageThumbnailLoader loader) {
        this.images = images;
        this.size = size;
        this.loader = loader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        loader.loadImageThumbnail((ImageView) holder.itemView, images.get(position), size);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), FullScreenImageGalleryActivity.class);
                intent.putStringArrayListExtra(FullScreenImageGalleryActivity.KEY_IMAGES, images);
                intent.putExtra(FullScreenImageGalleryActivity.KEY_POSITION, holder.getAdapterPosition());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
