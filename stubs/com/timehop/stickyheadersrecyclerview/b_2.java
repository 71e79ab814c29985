// Stand-in for sticky-headers-recyclerview's adapter interface (served only for the old support
// library): what StickyRecyclerHeadersDecoration asks of the list's adapter.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface b_2 {

    /** getHeaderId: rows with the same id share one header. */
    long m(int position);

    /** onCreateHeaderViewHolder */
    RecyclerView.ViewHolder i(ViewGroup parent);

    /** onBindHeaderViewHolder */
    void j(RecyclerView.ViewHolder holder, int position);
}
