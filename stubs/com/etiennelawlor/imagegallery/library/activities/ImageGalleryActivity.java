// Stand-in for the ImageGallery library (see ImageGalleryAdapter): the album's title over a grid of
// its thumbnails (extras KEY_IMAGES and KEY_TITLE).
package com.etiennelawlor.imagegallery.library.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.etiennelawlor.imagegallery.library.adapters.ImageGalleryAdapter;

public class ImageGalleryActivity extends Activity {

    public static final String KEY_IMAGES = "KEY_IMAGES";
    public static final String KEY_TITLE = "KEY_TITLE";
    private static final int COLUMNS = 3;

    private static ImageGalleryAdapter.ImageThumbnailLoader imageThumbnailLoader;

    public static void setImageThumbnailLoader(ImageGalleryAdapter.ImageThumbnailLoader loader) {
        imageThumbnailLoader = loader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // This stub shows the title in a plain TextView above the grid, while the library's
        // ImageGalleryActivity puts it in its toolbar.
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(KEY_TITLE));
        title.setTextSize(20);
        root.addView(title);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        grid.setAdapter(new ImageGalleryAdapter(getIntent().getStringArrayListExtra(KEY_IMAGES), size, imageThumbnailLoader));
        root.addView(grid);
        setContentView(root);
    }
}
