/*
 * Shows one fixed tracker row with a health card and a weight card; taps create
 * HealthWeightClickListener with index 0 for health and 1 for weight, each given this adapter.
 */
package com.evdanor.itb.business.adapter.tracker;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;

import tracker.MenuItemClickListener;

import layout.DefaultLayoutParams;

import app.tracker.callbacks.HealthWeightClickListener;

import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class HealthWeightAdapter extends BaseDelegateAdapter<Unit> {

    /**
     * Assigned through setOnMenuItemClickListener; null until a caller sets it.
     */
    public MenuItemClickListener menuItemClickListener;

    public HealthWeightAdapter(DefaultLayoutParams layoutParams, Context mContext) {
        super(layoutParams, mContext);
    }

    public final void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public final int getItemCount() {
        // Always one row, independent of items.
        return 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Fixed type 55 for this row.
        return 55;
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_tracker_health_weight;
    }

    @Override
    public final void bindItem(RecyclerViewHolder holder, int position, int viewType) {
        // Holder and each card are null-checked separately, so a layout missing one card still
        // gets a listener on the other.
        if (holder != null) {
            View healthCard = holder.findView(R.id.healthCard);
            if (healthCard != null) {
                healthCard.setOnClickListener(new HealthWeightClickListener(this, 0));
            }
        }
        if (holder != null) {
            View weightCard = holder.findView(R.id.weightCard);
            if (weightCard != null) {
                weightCard.setOnClickListener(new HealthWeightClickListener(this, 1));
            }
        }
    }
}
