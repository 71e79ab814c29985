/*
 * Supplies a channel's videos as an Observable; YoutubeVideoFetcher implements it.
 */
package com.zenravik.data.network;

import com.zenravik.domain.model.YoutubeVideo;

import java.util.List;

import rx.Observable;

public interface YoutubeVideoProvider {

    Observable<List<YoutubeVideo>> searchVideos(String channelId, int offset, int count);
}
