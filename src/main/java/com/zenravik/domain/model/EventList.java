/*
 * Gson fills items from the items array of the events response.
 */
package com.zenravik.domain.model;

import java.util.List;

/**
 * The calendar service's list of events.
 */
public class EventList {

    private List<Event> items;

    public List<Event> getItems() {
        return items;
    }
}
