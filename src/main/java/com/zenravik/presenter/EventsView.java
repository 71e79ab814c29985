package com.zenravik.presenter;

import com.zenravik.ui.model.EventViewModel;
import com.truebaj.android.mvp.view.LoadingView;

import java.util.List;

/**
 * Events screen contract: LoadingView states, plus either the flattened day items or an empty
 * state.
 */
public interface EventsView extends LoadingView {

    void showEvents(List<EventViewModel> eventViewModels);

    void showEmpty();
}
