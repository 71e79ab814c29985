/*
 * Holds one video's id, title, description, high-resolution thumbnail string and publish date. The
 * constructor fills all of them at once, and the setters can replace each one later; no field is
 * checked, so nulls pass through unchanged.
 */
package com.zenravik.domain.model;

import java.util.Date;

public class YoutubeVideo {

    private String videoId;
    private String title;
    private String description;
    private String thumbnailsHd;
    private Date publishDate;

    /**
     * Arguments map one-to-one onto the fields in the same order; the Date stored is the object
     * passed in.
     */
    public YoutubeVideo(String videoId, String title, String description, String thumbnailsHd, Date publishDate) {
        this.videoId = videoId;
        this.title = title;
        this.description = description;
        this.thumbnailsHd = thumbnailsHd;
        this.publishDate = publishDate;
    }

    public String getDescription() {
        return description;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public String getThumbnailsHd() {
        return thumbnailsHd;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public void setThumbnailsHd(String thumbnailsHd) {
        this.thumbnailsHd = thumbnailsHd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
