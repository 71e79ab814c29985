/*
 * Robolectric tests of the three network fetchers, run against LocalServices serving files written
 * into a fresh temp folder. Each fetcher returns an Rx observable, read here through
 * toBlocking().single(), so a failure arrives as a thrown RuntimeException. The tests cover JSON
 * mapping, the replacement of {{base}} in served files by the server's URL, limiting the number of
 * videos, and the three failure paths: missing file, truncated JSON and no active network. The
 * static write helper is shared with the screen tests.
 */
package com.zenravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zenravik.data.network.CalendarEventsFetcher;
import com.zenravik.data.network.GalleryFetcher;
import com.zenravik.data.network.YoutubeVideoFetcher;
import com.zenravik.domain.model.Album;
import com.zenravik.domain.model.Event;
import com.zenravik.domain.model.YoutubeVideo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LocalServices;

@RunWith(RobolectricTestRunner.class)
public class FetchersTest {

    private File data;
    private LocalServices services;
    private ConnectivityManager connectivity;

    /**
     * The URL goes into the system property before any fetcher is created, so every request
     * reaches this test's server.
     */
    @Before
    public void start() throws Exception {
        data = Files.createTempDirectory("services").toFile();
        services = LocalServices.start(data);
        System.setProperty("zenravik.services.url", services.url());
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Stops the server after each test, so each test has its own server over its own folder.
     */
    @After
    public void stop() {
        services.stop();
    }

    /**
     * Creates parent folders, so nested names such as a file under videos/ work. Files.write
     * truncates an existing file, so rewriting a name replaces its contents.
     */
    static void write(File folder, String name, String text) throws Exception {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void calendarEventsComeFromTheEventsList() throws Exception {
        write(data, "events.json", "{\"items\": [{\"summary\": \"Concert\", \"description\": \"Notes\","
                + " \"location\": \"Hall\", \"recurringEventId\": \"r1\","
                + " \"start\": {\"dateTime\": \"2027-01-12T19:00:00+0100\"}, \"end\": {\"dateTime\": \"2027-01-12T21:30:00+0100\"}},"
                + " {\"summary\": \"Fair\", \"start\": {\"date\": \"2027-01-09\"}, \"end\": {\"date\": \"2027-01-10\"}}]}");
        List<Event> events = new CalendarEventsFetcher(connectivity).getEvents().toBlocking().single().getItems();

        assertEquals(2, events.size());
        Event concert = events.get(0);
        assertEquals("Concert", concert.getSummary());
        assertEquals("Notes", concert.getDescription());
        assertEquals("Hall", concert.getLocation());
        assertEquals("r1", concert.getRecurringEventId());
        // Offsets are honoured: 19:00 at +0100 is 18:00 UTC, and 21:30 at +0100 is 20:30 UTC.
        assertEquals(Instant.parse("2027-01-12T18:00:00Z").toEpochMilli(), concert.getStart().getDateTime().getTime());
        assertEquals(Instant.parse("2027-01-12T20:30:00Z").toEpochMilli(), concert.getEnd().getDateTime().getTime());
        // A timed event leaves its date fields null, and a date-only event leaves its dateTime
        // fields null. For the date-only event, the end date falls after the start date.
        assertNull(concert.getStart().getDate());
        assertNull(events.get(1).getStart().getDateTime());
        assertTrue(events.get(1).getEnd().getDate().after(events.get(1).getStart().getDate()));
    }

    @Test
    public void galleryAlbumsComeWithTheirPhotos() throws Exception {
        write(data, "gallery.json", "{\"albums\": [{\"name\": \"Garden\", \"photos\": [\"{{base}}/a.png\", \"{{base}}/b.png\"]}]}");
        List<Album> albums = new GalleryFetcher(connectivity).getGallery().toBlocking().single().getAlbums();

        assertEquals(1, albums.size());
        assertEquals("Garden", albums.get(0).getName());
        // The server replaces {{base}} with its own URL, so the photo URLs point back at it.
        assertEquals(services.url() + "/b.png", albums.get(0).getPhotos().get(1));
    }

    @Test
    public void videosAreTheChannelsAndAtMostTheCountAsked() throws Exception {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            items.append(i > 1 ? "," : "").append("{\"id\": {\"videoId\": \"v").append(i).append("\"}, \"snippet\": {\"title\": \"Video ")
                    .append(i).append("\", \"description\": \"About ").append(i)
                    .append("\", \"publishedAt\": \"2026-11-0").append(i).append("T10:00:00.000Z\",")
                    .append(" \"thumbnails\": {\"high\": {\"url\": \"{{base}}/v").append(i).append(".png\"}}}}");
        }
        write(data, "videos/channel1.json", "{\"items\": [" + items + "]}");
        // Three videos are served, but the call asks for 2, so only the first two are returned, in
        // file order.
        List<YoutubeVideo> videos = new YoutubeVideoFetcher(connectivity).searchVideos("channel1", 0, 2).toBlocking().single();

        assertEquals(2, videos.size());
        YoutubeVideo first = videos.get(0);
        assertEquals("v1", first.getVideoId());
        assertEquals("Video 1", first.getTitle());
        assertEquals("About 1", first.getDescription());
        // The thumbnail comes from the high-quality entry, and the publish time keeps its
        // milliseconds in UTC.
        assertEquals(services.url() + "/v1.png", first.getThumbnailsHd());
        assertEquals(Instant.parse("2026-11-01T10:00:00Z").toEpochMilli(), first.getPublishDate().getTime());
    }

    @Test
    public void failuresEndInErrorsNotInEmptyLists() throws Exception {
        // No such file on the server: HTTP 404.
        Throwable notFound = assertThrows(RuntimeException.class,
                () -> new GalleryFetcher(connectivity).getGallery().toBlocking().single());
        // The blocking call wraps the failure in a RuntimeException. The cause's text carries the
        // HTTP 404 status for the missing gallery.json.
        assertTrue(String.valueOf(notFound.getCause()), String.valueOf(notFound.getCause()).contains("HTTP 404"));

        write(data, "events.json", "{\"items\": [{\"summary\": ");
        // Truncated JSON fails too, instead of yielding an empty list.
        assertThrows(RuntimeException.class, () -> new CalendarEventsFetcher(connectivity).getEvents().toBlocking().single());

        write(data, "videos/channel1.json", "{\"items\": []}");
        // A valid file is written, so only the null active network can cause the failure. The
        // cause's text mentions the missing network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Throwable offline = assertThrows(RuntimeException.class,
                () -> new YoutubeVideoFetcher(connectivity).searchVideos("channel1", 0, 50).toBlocking().single());
        assertTrue(String.valueOf(offline.getCause()).contains("No network"));
    }
}
