/*
 * Fetches the calendar's event list through HttpFetcher.get and parses it with a Gson set up for
 * the two date types, emitting one EventList per subscription.
 */
package com.zenravik.data.network;

import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenravik.domain.model.EventList;
import com.zenravik.domain.model.type.DateTime;
import com.zenravik.domain.model.type.SimpleDate;
import com.zenravik.utils.DateDeserializer;

import rx.Observable;

/**
 * Gets the calendar's events from the Calendar API's events list.
 */
public class CalendarEventsFetcher extends HttpFetcher implements EventListProvider {

    private static final String SERVICE = "https://www.googleapis.com";
    private static final String CALENDAR_ID = "YOUR_CALENDAR_ID";
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * Each date type gets a DateDeserializer with its own DATE_FORMAT, so SimpleDate and DateTime
     * fields in events are parsed with different patterns.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(SimpleDate.class, new DateDeserializer<>(SimpleDate.DATE_FORMAT, SimpleDate.class))
            .registerTypeAdapter(DateTime.class, new DateDeserializer<>(DateTime.DATE_FORMAT, DateTime.class))
            .create();

    public CalendarEventsFetcher(ConnectivityManager connectivityManager) {
        super(connectivityManager);
    }

    @Override
    public Observable<EventList> getEvents() {
        // The request runs on subscription and asks for single events ordered by start time.
        // No-network and HTTP errors from get arrive as onError.
        return Observable.fromCallable(() -> gson.fromJson(get(SERVICE, "/calendar/v3/calendars/"
                + CALENDAR_ID + "/events?singleEvents=true&orderBy=startTime&key=" + API_KEY), EventList.class));
    }
}
