// Stand-in for the ImageGallery library (see ImageGalleryAdapter): the loader the full-screen view
// loads its image through.
package com.etiennelawlor.imagegallery.library.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The library's class is a pager adapter; here it holds only the interface.
 */
public final class FullScreenImageGalleryAdapter {

    private FullScreenImageGalleryAdapter() {
    }

    public interface FullScreenImageLoader {
        void loadFullScreenImage(ImageView iv, String imageUrl, int width, LinearLayout progressContainer);
    }
}
