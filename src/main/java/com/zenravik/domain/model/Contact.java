/*
 * Gson fills the fields by name from contact.json, and the getters only return them, so any string
 * field absent from the JSON stays null.
 */
package com.zenravik.domain.model;

/**
 * The venue's contact data, as shipped in the app's assets.
 */
public class Contact {

    /**
     * The fields are set by Gson reflection; there are no setters or constructor arguments.
     */
    private String location;
    /**
     * Latitude and longitude are primitive doubles, so an absent value reads as 0.0 rather than
     * null.
     */
    private double latitude;
    private double longitude;
    private String phone;
    private String email;
    private String web;
    private String shop;
    private String facebook;
    private String twitter;
    private String youtube;
    private String youtubeName;
    private String instagram;

    public String getLocation() {
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWeb() {
        return web;
    }

    public String getShop() {
        return shop;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getYoutubeName() {
        return youtubeName;
    }

    public String getInstagram() {
        return instagram;
    }
}
