/*
 * Robolectric tests of the gallery screen, screen 4 of HomeActivity, fed gallery.json from
 * LocalServices. A sample PNG is copied into the served folder so that Picasso and the image
 * gallery library have a real image to decode. The tests follow an album row into the library's
 * ImageGalleryActivity and then into FullScreenImageGalleryActivity. They also check the
 * GalleryFragment loaders with an empty URL, and the error and empty views with their retry
 * button.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;
import com.etiennelawlor.imagegallery.library.activities.ImageGalleryActivity;
import com.zenravik.ui.activity.HomeActivity;
import com.zenravik.ui.fragment.GalleryFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LocalServices;

@RunWith(RobolectricTestRunner.class)
public class GalleryScreenTest {

    private Application app;
    private File data;
    private String base;
    private HomeActivity activity;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        data = Files.createTempDirectory("gallery").toFile();
        // The path is relative to the working directory, so the tests expect to run from the
        // project root where stubs/sample-data exists.
        Files.copy(new File("stubs/sample-data/photos/garden.png").toPath(), new File(data, "garden.png").toPath());
        // The base URL is kept to build the expected photo URLs after the server replaces
        // {{base}}.
        base = LocalServices.start(data).url();
        System.setProperty("zenravik.services.url", base);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Waits for the list to show after a load, then lays it out so its rows exist as child views.
     */
    private RecyclerView albums() {
        RecyclerView albums = activity.findViewById(R.id.rv_albums);
        Screens.waitFor(() -> albums.getVisibility() == View.VISIBLE);
        Screens.layout(albums);
        return albums;
    }

    @Test
    public void showsEachAlbumWithItsPhotoCountAndOpensItsImageGallery() throws Exception {
        FetchersTest.write(data, "gallery.json", "{\"albums\": [{\"name\": \"Garden\", \"photos\": [\"{{base}}/garden.png\", \"{{base}}/garden.png\"]},"
                + " {\"name\": \"Stage\", \"photos\": [\"{{base}}/garden.png\"]}]}");
        Screens.choose(activity, 4);
        RecyclerView albums = albums();

        assertEquals(app.getString(R.string.title_gallery), activity.getSupportActionBar().getTitle());
        // Photo counts take singular and plural forms: two photos give "2 photos" and one gives "1
        // photo".
        assertEquals(Arrays.asList("Garden", "2 photos", "Stage", "1 photo"), Screens.texts(albums));
        // The cover is fitted to its view: Picasso loads it once the list is about to draw.
        ImageView cover = albums.getChildAt(0).findViewById(R.id.iv_album);
        albums.getViewTreeObserver().dispatchOnPreDraw();
        Screens.waitFor(() -> cover.getDrawable() != null);

        shadowOf(app).clearNextStartedActivities();
        // Child 1 is the second album. Its intent carries the album name as title and its photo
        // URLs, with {{base}} already replaced by the server's URL.
        albums.getChildAt(1).performClick();
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("Stage", gallery.getStringExtra("KEY_TITLE"));
        assertEquals(Arrays.asList(base + "/garden.png"), gallery.getStringArrayListExtra("KEY_IMAGES"));

        ImageGalleryActivity images = Robolectric.buildActivity(ImageGalleryActivity.class, gallery).setup().get();
        // The first child of the content view is the library's layout root. It holds the title
        // text, and its child 1 is the thumbnail grid.
        ViewGroup root = (ViewGroup) ((ViewGroup) images.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Arrays.asList("Stage"), Screens.texts(root));
        RecyclerView grid = (RecyclerView) root.getChildAt(1);
        Screens.layout(grid);
        ImageView thumbnail = (ImageView) grid.getChildAt(0);
        Screens.waitFor(() -> thumbnail.getDrawable() != null);

        // An empty URL clears the image, through either of the fragment's loaders.
        GalleryFragment fragment = (GalleryFragment) activity.getFragmentManager().findFragmentById(R.id.flContainer);
        // A placeholder drawable is set first, so a null drawable afterwards proves that the
        // loader cleared the image rather than never setting one.
        thumbnail.setImageDrawable(new ColorDrawable());
        fragment.loadImageThumbnail(thumbnail, "", 100);
        assertNull(thumbnail.getDrawable());
        thumbnail.setImageDrawable(new ColorDrawable());
        fragment.loadFullScreenImage(thumbnail, null, 100, null);
        assertNull(thumbnail.getDrawable());

        // Tapping a thumbnail opens the full-screen gallery, whose first image must load from the
        // served file.
        thumbnail.performClick();
        Intent fullScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreenImageGalleryActivity.class.getName(), fullScreen.getComponent().getClassName());
        FullScreenImageGalleryActivity full = Robolectric.buildActivity(FullScreenImageGalleryActivity.class, fullScreen).setup().get();
        ImageView image = (ImageView) ((ViewGroup) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        Screens.waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void noAlbumsShowTheEmptyViewAndAFailureItsRetry() throws Exception {
        // No gallery.json exists yet, so the first load fails and the error view shows a title,
        // the gallery error message and the upper-cased retry label.
        Screens.choose(activity, 4);
        ViewGroup errorView = activity.findViewById(R.id.error_view);
        Screens.waitFor(() -> errorView.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(app.getString(R.string.alert), app.getString(R.string.cant_load_gallery),
                app.getString(R.string.retry).toUpperCase()), Screens.texts(errorView));

        FetchersTest.write(data, "gallery.json", "{\"albums\": []}");
        // Child 2 is the retry button. With an empty albums list, the reload shows the
        // empty-gallery text and hides the album list with GONE.
        errorView.getChildAt(2).performClick();
        Screens.waitFor(() -> Screens.texts(errorView).contains(app.getString(R.string.gallery_empty)));
        assertEquals(View.GONE, activity.findViewById(R.id.rv_albums).getVisibility());
    }
}
