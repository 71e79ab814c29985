/*
 * Gson fills name and photos by field name, and either stays null when the JSON lacks it.
 */
package com.zenravik.domain.model;

import java.util.List;

/**
 * One album: its name and the URLs of its photos.
 */
public class Album {

    private String name;
    private List<String> photos;

    public String getName() {
        return name;
    }

    public List<String> getPhotos() {
        return photos;
    }
}
