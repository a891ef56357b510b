/*
 * Shows one fixed tracker row with two tappable areas, note and progress, routed to
 * TrackerBottomClickListener with indexes 0 and 1.
 */
package com.evdanor.itb.business.adapter.tracker;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;

import tracker.MenuItemClickListener;

import app.tracker.callbacks.TrackerBottomClickListener;

public class TrackerBottomAdapter extends BaseDelegateAdapter<String> {

    public MenuItemClickListener menuItemClickListener;

    protected TrackerBottomAdapter() {
        super(null, null);
    }

    public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public final int getItemCount() {
        // Always one row.
        return 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Fixed type 70 for this row.
        return 70;
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_tracker_bottom;
    }

    @Override
    public final void bindItem(RecyclerViewHolder holder, int position, int viewType) {
        // Index 0 marks the note area and index 1 the progress area; each listener is given this
        // adapter.
        holder.setClickListener(R.id.fl_home_note, new TrackerBottomClickListener(this, 0));
        holder.setClickListener(R.id.fl_home_progress, new TrackerBottomClickListener(this, 1));
    }
}
