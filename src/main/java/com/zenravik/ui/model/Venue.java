/*
 * Holds the details of one venue as private fields behind plain getters and setters, with no
 * validation and no derived values. The fields cover the venue's identity, address and
 * coordinates, image, description, web and contact data, and schedule.
 */
package com.zenravik.ui.model;

public class Venue {

    private String id;
    private String name;

    private String address;
    /**
     * The coordinates are primitives, so a venue whose location was never set reads 0.0 for both
     * rather than null.
     */
    private double latitude;
    private double longitude;

    /**
     * String fields stay null until their setter runs, and each getter returns whatever was last
     * set, null or empty strings included.
     */
    private String imageUrl;

    private String description;

    /**
     * website and url are separate fields with independent setters, and nothing here fills one
     * from the other.
     */
    private String website;
    private String url;

    private String phone;
    private String email;

    private String schedule;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

}
