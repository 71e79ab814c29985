/*
 * Supplies the EventList as an Observable; CalendarEventsFetcher implements it.
 */
package com.zenravik.data.network;

import com.zenravik.domain.model.EventList;

import rx.Observable;

public interface EventListProvider {

    Observable<EventList> getEvents();
}
