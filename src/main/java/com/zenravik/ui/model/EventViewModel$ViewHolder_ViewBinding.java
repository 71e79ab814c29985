/*
 * Attaches an EventViewModel.ViewHolder to its views. The constructor finds the container and the
 * summary, location and time text views in the source view and stores them on the holder, and
 * unbind nulls those four fields.
 */
package com.zenravik.ui.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenravik.R;

public class EventViewModel$ViewHolder_ViewBinding implements Unbinder {
  private EventViewModel.ViewHolder target;

  public EventViewModel$ViewHolder_ViewBinding(EventViewModel.ViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.tvSummaryEvent = Utils.findRequiredViewAsType(source, R.id.tv_summary_event, "field 'tvSummaryEvent'", TextView.class);
    target.tvLocationEvent = Utils.findRequiredViewAsType(source, R.id.tv_location_event, "field 'tvLocationEvent'", TextView.class);
    target.tvTimeEvent = Utils.findRequiredViewAsType(source, R.id.tv_time_event, "field 'tvTimeEvent'", TextView.class);
  }

  @Override
  public void unbind() {
    EventViewModel.ViewHolder target = this.target;
    // Because the target is nulled on the first call, a repeated unbind lands here and throws, so
    // each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvSummaryEvent = null;
    target.tvLocationEvent = null;
    target.tvTimeEvent = null;
  }
}
