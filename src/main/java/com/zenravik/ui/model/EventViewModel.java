/*
 * Shows one calendar event as a list row, including events that span several days and appear once
 * per day. bindView tints the container with colorResId and builds the summary. It then picks a
 * time text from dayIndex, dayCount, timeHidden and the start and end dates. It hides the time or
 * location view when that view has nothing to show. unbindView clears the three texts when the row
 * is recycled, and the caller fills every public field before the item is bound.
 */
package com.zenravik.ui.model;

import android.graphics.LightingColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenravik.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EventViewModel extends AbstractItem<EventViewModel, EventViewModel.ViewHolder> {

    public String description;
    public String location;
    public String summary;

    public Date day;
    public boolean fullDay;
    public Date startDate;
    public Date endDate;

    /**
     * dayIndex counts from 1: the first day is 1 and the last day equals dayCount.
     */
    public int dayIndex;
    public int dayCount;
    public boolean timeHidden;

    public int colorResId = R.color.colorPrimary;

    /**
     * Hours have no leading zero and minutes have two digits, in the default time zone, for
     * example 9:05 or 14:30.
     */
    private String formatTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
        return sdf.format(date);
    }

    @Override public int getLayoutRes() {
        return R.layout.item_event;
    }

    @Override public int getType() {
        return R.id.item_event;
    }

    @Override public ViewHolder getViewHolder(View v) {
        return FACTORY.create(v);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        View container;
        @BindView(R.id.tv_summary_event)
        TextView tvSummaryEvent;
        @BindView(R.id.tv_location_event)
        TextView tvLocationEvent;
        @BindView(R.id.tv_time_event)
        TextView tvTimeEvent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    //The factory implementation
    private static final ViewHolderFactory FACTORY = new ViewHolderFactory();

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // Tints the container background by multiplying its colours with the colour resolved from
        // colorResId.
        holder.container.getBackground().setColorFilter(new LightingColorFilter(ContextCompat.getColor(holder.container.getContext(), colorResId), 1));

        String summary = this.summary;
        int index = this.dayIndex;
        int count = this.dayCount;

        String time = null;
        // Multi-day example with dayCount 3. Day 1 gets the prefixed summary and the start time.
        // Day 2 gets no time, so its time view is hidden. Day 3 gets the summary_until text built
        // from the end time.
        if (count > 1) {
            String prefix = holder.container.getResources().getString(R.string.summary_prefix, index, count);
            summary = String.format("%s " + prefix, this.summary);
            if (index == 1) {
                // First day
                time = formatTime(startDate);
            } else if (index == count) {
                // Last day
                time = holder.container.getResources().getString(R.string.summary_until, formatTime(endDate));
            }
        }
        holder.tvSummaryEvent.setText(summary);

        // A single-day event shows a start-end range such as 9:00-10:30 unless timeHidden is set.
        // A dayCount of 0 or below leaves time null, so the time view is hidden and the summary
        // stays unprefixed.
        if (!timeHidden && count == 1 && time == null) {
            time = String.format("%s-%s", formatTime(startDate), formatTime(endDate));
        }
        if (time != null) {
            holder.tvTimeEvent.setVisibility(View.VISIBLE);
            holder.tvTimeEvent.setText(time);
        } else {
            holder.tvTimeEvent.setVisibility(View.GONE);
        }

        if (location != null && !TextUtils.isEmpty(location)) {
            holder.tvLocationEvent.setVisibility(View.VISIBLE);
            holder.tvLocationEvent.setText(this.location);
        } else {
            holder.tvLocationEvent.setVisibility(View.GONE);
        }

    }

    /**
     * called to free all the bound references
     */
    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);

        //set all the empty states etc so we do not have any issues
        holder.tvSummaryEvent.setText(null);
        holder.tvLocationEvent.setText(null);
        holder.tvTimeEvent.setText(null);
    }

    protected static class ViewHolderFactory {
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }
}
