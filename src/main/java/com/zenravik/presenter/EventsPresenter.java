/*
 * Loads upcoming events and shows them as a flat day-by-day list. loadEvents shows the loading
 * state, fetches the event list on the io scheduler, and maps each event through EventMapper into
 * its per-day items. It then joins those lists and moves to the main thread. Both the success path
 * and the error path hide the loading state before showing events, the empty state or an error.
 */
package com.zenravik.presenter;

import android.util.Log;

import com.zenravik.data.network.EventListProvider;
import com.zenravik.domain.model.EventList;
import com.zenravik.mapper.EventMapper;
import com.google.firebase.crash.FirebaseCrash;
import com.truebaj.android.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventsPresenter extends BasePresenter<EventsView> {

    private static final String TAG = "EventsPresenter";

    private EventListProvider repository;

    private EventMapper mapper;

    public EventsPresenter(EventListProvider repository, EventMapper mapper) {
        this.repository = repository;
        this.mapper = mapper;
    }

    /**
     * Returns a raw list with one List of EventViewModel per source event, in the provider's
     * order.
     */
    private List mapEvents(EventList eventList) {
        return mapper.mapList(eventList.getItems());
    }

    /**
     * An empty or null result shows the empty state instead of an empty list.
     */
    private void showEvents(List eventList) {

        getView().hideLoading();

        if (eventList != null && eventList.size() > 0) {
            getView().showEvents(eventList);
        } else {
            getView().showEmpty();
        }
    }

    private void onError(Throwable cause) {
        FirebaseCrash.logcat(Log.ERROR, TAG, "Error al obtener los próximos eventos");
        FirebaseCrash.report(cause);
        getView().hideLoading();
        getView().showError(-1);

    }


    public void loadEvents() {

        getView().showLoading();

        // The nested lists are joined in event order, so events with 1 and 3 day items give 4
        // entries. Mapping runs before observeOn, off the main thread.
        addSubscription(repository.getEvents()
                .subscribeOn(Schedulers.io())
                .map(eventList -> mapEvents(eventList))
                // Flatten the per-event lists into a single list
                .map(items -> {
                    List eventViewList = new ArrayList();
                    for (int i = 0; i < items.size(); i++) {
                        eventViewList.addAll((List) items.get(i));

                    }
                    return eventViewList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showEvents(response), throwable -> onError(throwable))
        );
    }
}
