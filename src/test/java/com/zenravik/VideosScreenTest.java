/*
 * Robolectric tests of the video channel screen, which is reached as drawer item 5. Each test gets
 * its own temporary folder, served by LocalServices and holding a copy of garden.png. The tests
 * change what the videos load returns by writing videos/YOUR_YOUTUBE_CHANNEL_ID.json into that
 * folder between steps. One test checks a loaded list: its row text, its thumbnail and the view
 * intent that a tap starts. The other begins with no file, sees the error view, and uses its retry
 * to load an empty list and then a full one.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenravik.ui.activity.HomeActivity;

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
public class VideosScreenTest {

    /**
     * The one video's id, v1, is what the watch intent must carry, and its thumbnail names
     * garden.png, the file copied into the folder before each test.
     */
    private static final String VIDEOS = "{\"items\": [{\"id\": {\"videoId\": \"v1\"}, \"snippet\": {\"title\": \"Welcome\","
            + " \"description\": \"\", \"publishedAt\": \"2026-11-02T10:00:00.000Z\", \"thumbnails\": {\"high\": {\"url\": \"{{base}}/garden.png\"}}}}]}";

    private Application app;
    private File data;
    private HomeActivity activity;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a new folder, so a file written by one test is never seen by the next.
        data = Files.createTempDirectory("videos").toFile();
        // This path is relative to the working directory, so the tests must run from the project's
        // root.
        Files.copy(new File("stubs/sample-data/photos/garden.png").toPath(), new File(data, "garden.png").toPath());
        System.setProperty("zenravik.services.url", LocalServices.start(data).url());
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void showsTheChannelsVideosAndATapOpensTheVideo() throws Exception {
        // AuthModule gives the presenter the channel id.
        FetchersTest.write(data, "videos/YOUR_YOUTUBE_CHANNEL_ID.json", VIDEOS);
        // The file is written before the screen opens, so the first load already finds the video.
        Screens.choose(activity, 5);
        RecyclerView videos = activity.findViewById(R.id.rv_youtube_videos);
        Screens.waitFor(() -> videos.getVisibility() == View.VISIBLE);
        // Without this layout the list would have no rows, and getChildAt(0) would give null.
        Screens.layout(videos);

        assertEquals(app.getString(R.string.title_youtube_channel), activity.getSupportActionBar().getTitle());
        // Screens.texts keeps empty strings, so this equality also says that the row shows no
        // other visible TextView, empty or not.
        assertEquals(Arrays.asList("Welcome"), Screens.texts(videos));
        ImageView thumbnail = videos.getChildAt(0).findViewById(R.id.iv_video);
        // The thumbnail also loads asynchronously.
        Screens.waitFor(() -> thumbnail.getDrawable() != null);

        // Clears earlier starts, so the next call returns the activity that this click started.
        shadowOf(app).clearNextStartedActivities();
        videos.getChildAt(0).performClick();
        Intent watch = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals("https://youtube.com/watch?v=v1", watch.getDataString());
    }

    @Test
    public void aFailureShowsTheErrorViewWhoseRetryLoadsAgain() throws Exception {
        // Nothing has been written under videos/ yet, so this first load fails.
        Screens.choose(activity, 5);
        ViewGroup errorView = activity.findViewById(R.id.error_view);
        Screens.waitFor(() -> errorView.getVisibility() == View.VISIBLE);
        // The expected texts are the title, then the message, then the retry label in capitals;
        // toUpperCase uses the JVM's default locale.
        assertEquals(Arrays.asList(app.getString(R.string.alert_videos), app.getString(R.string.cant_load_videos),
                app.getString(R.string.retry).toUpperCase()), Screens.texts(errorView));

        FetchersTest.write(data, "videos/YOUR_YOUTUBE_CHANNEL_ID.json", "{\"items\": []}");
        // Child 2 is the retry control, the third text above. Its load now gets an empty list,
        // which the same error view reports.
        errorView.getChildAt(2).performClick();
        Screens.waitFor(() -> Screens.texts(errorView).contains(app.getString(R.string.videos_empty)));

        FetchersTest.write(data, "videos/YOUR_YOUTUBE_CHANNEL_ID.json", VIDEOS);
        // With the full list written, retry loads it and the list becomes visible.
        errorView.getChildAt(2).performClick();
        RecyclerView videos = activity.findViewById(R.id.rv_youtube_videos);
        Screens.waitFor(() -> videos.getVisibility() == View.VISIBLE);
    }
}
