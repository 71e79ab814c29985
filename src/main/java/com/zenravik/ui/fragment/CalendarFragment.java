/*
 * Shows a list of events with sticky date headers and switches between loading, list, empty and
 * error states as the presenter calls back through EventsView. onViewCreated builds the error
 * configs, the click and retry listeners and the adapter chain, then attaches the presenter and
 * asks it to load, so every callback can rely on those objects existing. Items live in
 * eventItemAdapter, which sits inside fastAdapter, which sectionAdapter wraps for the
 * RecyclerView. Retry on the error view and the floating button both start a fresh load.
 */
package com.zenravik.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenravik.ZenraVikApplication;
import com.zenravik.R;
import com.zenravik.di.component.CalendarComponentImpl;
import com.zenravik.connectivity.di.NetworkModule;
import com.zenravik.adapter.DateHeaderAdapter;
import com.zenravik.presenter.EventsPresenter;
import com.zenravik.presenter.EventsView;
import com.zenravik.ui.activity.EventDetailActivity;
import com.zenravik.ui.model.EventViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.truebaj.android.mvp.view.BaseActivity;
import com.truebaj.android.mvp.view.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import tr.xip.errorview.ErrorView;

public class CalendarFragment extends BaseFragment implements EventsView {
  /**
   * Filled by the component assembled in injectDependencies.
   */
  @Inject EventsPresenter presenter;
  @BindView(R.id.rv_calendar) RecyclerView rvCalendar;
  @BindView(R.id.fab) FloatingActionButton fab;
  @BindView(R.id.errorView) ErrorView errorView;

  /**
   * Holds only the dialog from the latest showLoading call, and stays null until the first one,
   * which hideLoading checks for.
   */
  private MaterialDialog progressDialog;
  private ItemAdapter eventItemAdapter;
  private DateHeaderAdapter sectionAdapter;
  private FastAdapter fastAdapter;
  /**
   * Both configs stay null until onViewCreated builds them; showError uses errorConfig and
   * showEmpty uses networkErrorConfig.
   */
  ErrorView.Config errorConfig;
  ErrorView.Config networkErrorConfig;

  @Override protected int getLayoutId() {
    return 2131427358;
  }

  @Override protected void injectDependencies() {
    // Combines a NetworkModule with the application's shared component, then fills this fragment's
    // @Inject fields.
    CalendarComponentImpl.Builder builder = CalendarComponentImpl.builder();
    builder.calendarModule(new NetworkModule());
    // The cast requires the host application to be ZenraVikApplication, and getActivity
    // must be attached.
    ZenraVikApplication app = (ZenraVikApplication) getActivity().getApplication();
    builder.appComponent(app.getAppComponent());
    builder.build().inject(this);
  }

  @Override public void showLoading() {
    fab.setVisibility(View.GONE);
    rvCalendar.setVisibility(View.GONE);

    // Relies on onViewCreated having created fastAdapter and eventItemAdapter; called before that,
    // these lines would throw NullPointerException.
    fastAdapter.notifyAdapterDataSetChanged();

    // Drops the stored items and any selection, so a reload never shows rows or a selection left
    // over from the previous list.
    eventItemAdapter.clear();
    fastAdapter.notifyAdapterDataSetChanged();
    fastAdapter.deselect();
    fastAdapter.notifyAdapterDataSetChanged();

    errorView.setVisibility(View.GONE);
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
    builder.title(2131624010);
    builder.content(2131624009);
    // Indeterminate progress with no maximum; cancelable(false) keeps the user from closing it, so
    // it stays until hideLoading runs.
    builder.progress(true, 0);
    builder.cancelable(false);
    // Each call builds a new dialog and replaces the stored reference, so hideLoading dismisses
    // only the most recent one.
    progressDialog = builder.show();
  }

  @Override public void hideLoading() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  @Override public void showEmpty() {
    rvCalendar.setVisibility(View.GONE);
    // The floating button's visibility is left as it was, unlike in showError, which hides it.
    errorView.setConfig(networkErrorConfig);
    errorView.setVisibility(View.VISIBLE);
  }

  @Override public void showEvents(List<EventViewModel> events) {
    fab.setVisibility(View.VISIBLE);
    rvCalendar.setVisibility(View.VISIBLE);
    errorView.setVisibility(View.GONE);

    // Replaces the whole list with events instead of appending to it, then jumps back to the top.
    eventItemAdapter.set(events);

    rvCalendar.scrollToPosition(0);
  }

  @Override public void showError(int errorMessage) {
    rvCalendar.setVisibility(View.GONE);
    fab.setVisibility(View.GONE);
    errorView.setConfig(errorConfig);
    errorView.setVisibility(View.VISIBLE);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((BaseActivity) getActivity()).setToolbarTitle(2131624705);

    // The two configs share the first text and differ in the second. Only errorConfig gets the
    // upper-cased string passed to retryText.
    ErrorView.Config.Builder errorConfigBuilder = ErrorView.Config.create();
    errorConfigBuilder.title(getString(2131625777));
    errorConfigBuilder.subtitle(getString(2131625771));

    errorConfigBuilder.retryText(getString(2131623967).toUpperCase());
    errorConfigBuilder.retryVisible(true);
    errorConfig = errorConfigBuilder.build();

    ErrorView.Config.Builder networkErrorConfigBuilder = ErrorView.Config.create();
    networkErrorConfigBuilder.title(getString(2131625777));
    networkErrorConfigBuilder.subtitle(getString(2131625774));
    networkErrorConfigBuilder.retryVisible(true);
    networkErrorConfig = networkErrorConfigBuilder.build();

    errorView.setOnRetryListener(new ErrorView.RetryListener() {
      @Override public void onRetry() {
        presenter.loadEvents();
      }
    });

    fab.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.loadEvents();
      }
    });

    fastAdapter = new FastAdapter<>();
    fastAdapter.withSelectable(true);

    fastAdapter.withOnClickListener(new OnClickListener() {
      @Override
      public boolean onClick(View v, IAdapter adapter, IItem item, int position) {
        // The cast holds because eventItemAdapter is filled only through showEvents, with
        // EventViewModel items.
        EventViewModel model = (EventViewModel) item;

        Intent intent = new Intent(getActivity(), EventDetailActivity.class);
        intent.putExtras(EventDetailActivity.createBundle(getActivity(), model));
        startActivity(intent);

        // Returning true marks the click as handled by this listener.
        return true;
      }
    });

    rvCalendar.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvCalendar.setItemAnimator(new DefaultItemAnimator());

    sectionAdapter = new DateHeaderAdapter();
    eventItemAdapter = new ItemAdapter<>();

    final StickyRecyclerHeadersDecoration decoration =
        new StickyRecyclerHeadersDecoration(sectionAdapter);

    rvCalendar.addItemDecoration(decoration);

    // Refresh the sticky headers whenever the section data changes
    sectionAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      // Only full onChanged notifications reset the cached headers; range notifications such as
      // insertions do not reach this override.
      @Override public void onChanged() {
        decoration.invalidateHeaders();
      }
    });

    // The chain is built from the inside out: items go into fastAdapter at index 0, sectionAdapter
    // wraps fastAdapter, and only sectionAdapter is handed to the RecyclerView.
    fastAdapter.addAdapter(0, eventItemAdapter);
    sectionAdapter.wrap(fastAdapter);
    rvCalendar.setAdapter(sectionAdapter);

    // Attach and load come last, after every adapter and config exists, because the presenter's
    // callbacks use them.
    presenter.attachView(this);
    presenter.loadEvents();
  }
}
