/*
 * Shows one checklist card: a progress bar and a percent label, both taken from
 * user.getTaskProgress(). A tap anywhere on the card goes to ChecklistCardClickListener with index
 * 11.
 */
package com.evdanor.itb.business.adapter.tracker;

import android.content.Context;
import android.widget.TextView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.User;
import com.facebook.ChecklistCardClickListener;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import tracker.MenuItemClickListener;

import layout.DefaultLayoutParams;

import java.util.Locale;

public class TrackerChecklistAdapter extends BaseDelegateAdapter<String> {
    public MenuItemClickListener menuItemClickListener;
    /**
     * Must be set before the row is bound, since bindItem reads it without a null check.
     */
    public User user;

    public TrackerChecklistAdapter(DefaultLayoutParams layoutParams, Context mContext) {
        super(layoutParams, mContext);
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
        // Fixed type 80 for this row.
        return 80;
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_tracker_checklist;
    }

    @Override
    public final void bindItem(RecyclerViewHolder holder, int position,
                            int viewType) {
        QMUIProgressBar qmuiProgressBar = (QMUIProgressBar) holder.findView(R.id.pb_checklist_progress);
        TextView percentProgressText = (TextView) holder.findView(R.id.tv_checklist_progress);

        qmuiProgressBar.setProgress(user.getTaskProgress());
        // Formats with the default locale: a progress of 40 becomes "40%", with %% giving the
        // literal percent sign.
        percentProgressText.setText(String.format(Locale.getDefault(), "%d%%", user.getTaskProgress()));
        holder.itemView.setOnClickListener(new ChecklistCardClickListener(this, 11));
    }
}
