// Stand-in for sticky-headers-recyclerview's adapter interface (served only for the old support
// library): what StickyRecyclerHeadersDecoration asks of the list's adapter.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter {

    /** Rows with the same id share one header. */
    long getHeaderId(int position);

    RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);
}
