// Stand-in for the ImageGallery library (see ImageGalleryAdapter): one image at full screen width,
// loaded through the registered FullScreenImageLoader (extras KEY_IMAGES and KEY_POSITION).
package com.etiennelawlor.imagegallery.library.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.etiennelawlor.imagegallery.library.adapters.FullScreenImageGalleryAdapter;

public class FullScreenImageGalleryActivity extends Activity {

    public static final String KEY_IMAGES = "KEY_IMAGES";
    public static final String KEY_POSITION = "KEY_POSITION";

    private static FullScreenImageGalleryAdapter.FullScreenImageLoader fullScreenImageLoader;

    public static void setFullScreenImageLoader(FullScreenImageGalleryAdapter.FullScreenImageLoader loader) {
        fullScreenImageLoader = loader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        ImageView image = new ImageView(this);
        root.addView(image);
        setContentView(root);
        // Only the image at KEY_POSITION is shown, whereas the library pages through all of
        // KEY_IMAGES.
        String url = getIntent().getStringArrayListExtra(KEY_IMAGES).get(getIntent().getIntExtra(KEY_POSITION, 0));
        fullScreenImageLoader.loadFullScreenImage(image, url, getResources().getDisplayMetrics().widthPixels, root);
    }
}
