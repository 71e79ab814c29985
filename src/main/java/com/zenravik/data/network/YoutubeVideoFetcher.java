/*
 * Builds a YouTube Data API search URL for a channel's videos ordered by date, fetches it through
 * HttpFetcher.get and turns the items array into YoutubeVideo objects. Each item yields its video
 * id, title, description, high thumbnail URL and a publish date parsed as UTC. Everything runs on
 * subscription, and I/O, JSON or date parse failures reach onError.
 */
package com.zenravik.data.network;

import android.net.ConnectivityManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenravik.domain.model.YoutubeVideo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import rx.Observable;

/**
 * Gets a channel's newest videos from the YouTube Data API's search.
 */
public class YoutubeVideoFetcher extends HttpFetcher implements YoutubeVideoProvider {

    private static final String SERVICE = "https://www.googleapis.com";
    private static final String API_KEY = "YOUR_API_KEY";

    public YoutubeVideoFetcher(ConnectivityManager connectivityManager) {
        super(connectivityManager);
    }

    /**
     * Asks for count videos of the channel and keeps those from offset on.
     */
    @Override
    public Observable<List<YoutubeVideo>> searchVideos(String channelId, int offset, int count) {
        return Observable.fromCallable(() -> {
            JsonArray items = JsonParser.parseString(get(SERVICE, "/youtube/v3/search?part=snippet&type=video&order=date"
                    + "&channelId=" + channelId + "&maxResults=" + count + "&key=" + API_KEY))
                    .getAsJsonObject().getAsJsonArray("items");
            // publishedAt is UTC, as in 2016-05-12T10:00:00.000Z; the fraction and zone are not read.
            SimpleDateFormat published = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // Without UTC, the device's time zone would shift every parsed date.
            published.setTimeZone(TimeZone.getTimeZone("UTC"));
            List<YoutubeVideo> videos = new ArrayList<>();
            // Example: count 10 and offset 4 keep at most items 4 to 9, which is six videos; an
            // offset at or past the item count returns an empty list.
            for (int i = offset; i < items.size(); i++) {
                // Each item must carry id.videoId and a snippet with every field read below.
                JsonObject item = items.get(i).getAsJsonObject();
                JsonObject snippet = item.getAsJsonObject("snippet");
                videos.add(new YoutubeVideo(
                        item.getAsJsonObject("id").get("videoId").getAsString(),
                        snippet.get("title").getAsString(),
                        snippet.get("description").getAsString(),
                        snippet.getAsJsonObject("thumbnails").getAsJsonObject("high").get("url").getAsString(),
                        published.parse(snippet.get("publishedAt").getAsString())));
            }
            return videos;
        });
    }
}
