package com.zenravik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenravik.R;
import com.zenravik.domain.model.type.SimpleDate;
import com.zenravik.ui.model.EventViewModel;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.AbstractWrapAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Sticky-header adapter that gives each calendar day its own header above that day's events.
 */
public class DateHeaderAdapter extends AbstractWrapAdapter implements StickyRecyclerHeadersAdapter {

    public DateHeaderAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public boolean shouldInsertItemAtPosition(int position) {
        return false;
    }


    public int getOrder() {
        return -100;
    }

    @Override
    public int itemInsertedBeforeCount(int position) {
        return 0;
    }

    /**
     * Header id is the hash of the formatted day, so items with equal formatted days share an id.
     * Items with a null day share the id of the empty header that the bind shows for them.
     */
    @Override
    public long getHeaderId(int position) {
        // Events of the same day share one header
        EventViewModel event = (EventViewModel)((FastAdapter) getAdapter()).getItem(position);
        return (event.day != null ? SimpleDate.DATE_FORMAT.format(event.day) : "").hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup group) {
        View view = LayoutInflater.from(group.getContext()).inflate(2131427480, group, false);
        final View textView = view.findViewById(R.id.date_text_view);
        return new RecyclerView.ViewHolder(textView) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextView textView = (TextView) viewHolder.itemView;
        EventViewModel event = (EventViewModel)((FastAdapter) getAdapter()).getItem(position);

        // Uses the default locale: a zero-padded day, the full month name, a four-digit year and
        // the weekday name. A null day shows an empty header.
        textView.setText(event.day != null ? new SimpleDateFormat("dd MMMM yyyy, EEEE").format(event.day) : "");
    }


}
