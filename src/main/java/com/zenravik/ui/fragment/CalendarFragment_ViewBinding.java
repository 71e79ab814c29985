/*
 * Connects CalendarFragment's three view fields to views looked up by id in source, and clears
 * them again on unbind. Each lookup is required and typed to the field's class. unbind drops its
 * own fragment reference first, so a second unbind throws instead of running again.
 */
package com.zenravik.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenravik.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tr.xip.errorview.ErrorView;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment fragment;

  @UiThread public CalendarFragment_ViewBinding(CalendarFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
    fragment.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fragment.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override @CallSuper public void unbind() {
    CalendarFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    this.fragment = null;

    fragment.rvCalendar = null;
    fragment.fab = null;
    fragment.errorView = null;
  }
}
