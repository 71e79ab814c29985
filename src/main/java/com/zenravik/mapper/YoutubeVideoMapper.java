/*
 * Builds a YoutubeVideoViewModel from a YoutubeVideo, taking the title, the HD thumbnail URL and
 * the video id; VideosPresenter uses it on result lists through mapList.
 */
package com.zenravik.mapper;

import com.zenravik.domain.model.YoutubeVideo;
import com.zenravik.ui.model.YoutubeVideoViewModel;
import com.truebaj.android.mvp.mapper.Mapper;

public class YoutubeVideoMapper extends Mapper<YoutubeVideo, YoutubeVideoViewModel> {


    @Override
    public YoutubeVideoViewModel map(YoutubeVideo video) {

        YoutubeVideoViewModel videoViewModel = new YoutubeVideoViewModel();
        videoViewModel.title = video.getTitle();
        videoViewModel.thumbnailUrl = video.getThumbnailsHd();
        videoViewModel.videoId = video.getVideoId();

        return videoViewModel;

    }

}
