/*
 * Gson fills albums from the albums array of gallery.json.
 */
package com.zenravik.domain.model;

import java.util.List;

/**
 * The gallery service's list of albums.
 */
public class Gallery {

    private List<Album> albums;

    public List<Album> getAlbums() {
        return albums;
    }
}
