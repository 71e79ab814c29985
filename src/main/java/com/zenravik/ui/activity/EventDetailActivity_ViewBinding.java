/*
 * Connects EventDetailActivity's view fields to views inside a given root and later clears them.
 * The constructor looks up each id under source and assigns the view to the matching field. unbind
 * nulls the same fields and the stored target, so one binding instance can be cleared only once.
 * Each id listed here must exist in the inflated layout with a compatible view type.
 */
package com.zenravik.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenravik.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
  private EventDetailActivity target;

  /**
   * Each lookup is required: a missing id fails with an exception naming the quoted field, for
   * example field 'tvSummaryEvent'. The AsType variants also cast the view to the given widget
   * class.
   */
  public EventDetailActivity_ViewBinding(EventDetailActivity target, View source) {
    this.target = target;

    target.tvSummaryEvent = Utils.findRequiredViewAsType(source, R.id.tvSummaryEvent, "field 'tvSummaryEvent'", TextView.class);
    target.ivSummaryEvent = Utils.findRequiredViewAsType(source, R.id.ivSummaryEvent, "field 'ivSummaryEvent'", ImageView.class);
    target.ivTimeEvent = Utils.findRequiredViewAsType(source, R.id.ivTimeEvent, "field 'ivTimeEvent'", ImageView.class);
    target.tvStartEvent = Utils.findRequiredViewAsType(source, R.id.tvStartEvent, "field 'tvStartEvent'", TextView.class);
    target.tvEndEvent = Utils.findRequiredViewAsType(source, R.id.tvEndEvent, "field 'tvEndEvent'", TextView.class);
    // Divider and container fields are plain View, so no cast is needed.
    target.divTimeEvent = Utils.findRequiredView(source, R.id.divTimeEvent, "field 'divTimeEvent'");
    target.containerLocationEvent = Utils.findRequiredView(source, R.id.containerLocationEvent, "field 'containerLocationEvent'");
    target.ivLocationEvent = Utils.findRequiredViewAsType(source, R.id.ivLocationEvent, "field 'ivLocationEvent'", ImageView.class);
    target.tvLocationEvent = Utils.findRequiredViewAsType(source, R.id.tvLocationEvent, "field 'tvLocationEvent'", TextView.class);
    target.divLocationEvent = Utils.findRequiredView(source, R.id.divLocationEvent, "field 'divLocationEvent'");
    target.containerNotesEvent = Utils.findRequiredView(source, R.id.containerNotesEvent, "field 'containerNotesEvent'");
    target.ivNotesEvent = Utils.findRequiredViewAsType(source, R.id.ivNotesEvent, "field 'ivNotesEvent'", ImageView.class);
    target.tvNotesEvent = Utils.findRequiredViewAsType(source, R.id.tvNotesEvent, "field 'tvNotesEvent'", TextView.class);
    target.divNotesEvent = Utils.findRequiredView(source, R.id.divNotesEvent, "field 'divNotesEvent'");
  }

  @Override
  public void unbind() {
    EventDetailActivity target = this.target;
    // Because target is nulled first, a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the view tree; the field order mirrors the constructor.
    target.tvSummaryEvent = null;
    target.ivSummaryEvent = null;
    target.ivTimeEvent = null;
    target.tvStartEvent = null;
    target.tvEndEvent = null;
    target.divTimeEvent = null;
    target.containerLocationEvent = null;
    target.ivLocationEvent = null;
    target.tvLocationEvent = null;
    target.divLocationEvent = null;
    target.containerNotesEvent = null;
    target.ivNotesEvent = null;
    target.tvNotesEvent = null;
    target.divNotesEvent = null;
  }
}
