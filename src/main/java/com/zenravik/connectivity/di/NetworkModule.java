/*
 * Builds the events screen. A CalendarEventsFetcher over a ConnectivityManager acts as the
 * EventListProvider, and an EventsPresenter is built from that provider and an EventMapper.
 */
package com.zenravik.connectivity.di;

import android.net.ConnectivityManager;

import com.zenravik.data.network.CalendarEventsFetcher;
import com.zenravik.data.network.EventListProvider;
import com.zenravik.mapper.EventMapper;
import com.zenravik.presenter.EventsPresenter;

public class NetworkModule {

    public EventsPresenter provideNetworkMonitor(EventListProvider eventListProvider,
                                                 EventMapper eventMapper){
        // Each method here returns a new object and keeps none, so repeated calls never share
        // instances.
        return new EventsPresenter(eventListProvider,eventMapper);
    }

    public EventListProvider provideConnectivityStatus(ConnectivityManager connectivityManager){
        return new CalendarEventsFetcher(connectivityManager);
    }

    public EventMapper provideConnectionTracker(){
        return new EventMapper();
    }
}
