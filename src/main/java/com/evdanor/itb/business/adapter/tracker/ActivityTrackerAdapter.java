/*
 * Shows the activity section of the tracker as a header followed by one row per item. Position 0
 * is the header (type 120), with the summed points and an add button; positions 1 to n show
 * items[position - 1] as activity rows (type 100). getItemCount adds one for the header and
 * getItemViewType assigns types by position, and bindItem's minus-one offset depends on both
 * staying in step. Clicks and long clicks on rows hand the item and this adapter to listener
 * objects.
 */
package com.evdanor.itb.business.adapter.tracker;

import com.evdanor.itb.business.R;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.appboy.ui.widget.ActivityRowClickListener;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.MealPlan2;
import com.evdanor.itb.common.utils.NutritionHelper;
import com.google.android.material.textfield.t_2;

import tracker.MenuItemClickListener;

import layout.DefaultLayoutParams;

import app.tracker.callbacks.TrackerLongClickListener;

import app.ixdanex.ViewUtils;

public class ActivityTrackerAdapter extends BaseDelegateAdapter<TrackerItem> {

    public final User user;

    /**
     * Unit text for the header total only; each row takes its unit from its own item's plan.
     */
    public String unitLabel = "BITES";
    public boolean useDecimals;
    public MenuItemClickListener menuItemClickListener;

    public ActivityTrackerAdapter(Context context, User user) {
        super(new DefaultLayoutParams(), context);
        this.user = user;
    }

    @Override
    public final int getItemLayoutId(int type) {
        // Any type other than 120 or 100 yields 0, which is not a layout resource.
        switch (type) {
            case 120:
                return R.layout.item_tracker_menu_activity;
            case 100:
                return R.layout.item_home_tracker_activity;
            default:
                return 0;
        }
    }

    @Override
    public final void bindItem(RecyclerViewHolder holder, int position, int itemType) {
        if (itemType == 120) {
            // Each item is rounded on its own before summing when the plan is CALORIE_COMMAND, or
            // when decimals are off and the plan is not KEEPING_KETO. The header can therefore
            // differ from the rounded sum of the raw values.
            double totalPoints = 0;
            for (TrackerItem item : items) {
                double points = item.points;
                if (user.getLossPlan() == MealPlan2.CALORIE_COMMAND ||
                        (!useDecimals && user.getLossPlan() != MealPlan2.KEEPING_KETO)) {
                    points = (int) NutritionHelper.roundToScale(points, 0);
                }
                totalPoints += points;
            }
            int textId = R.id.tv_menu_value;
            // The value ends up hidden when the total is exactly zero and shown otherwise,
            // including for negative totals.
            holder.setVisible(textId, false);
            holder.setText(textId,
                    NutritionHelper.formatSignedQuantity(totalPoints, unitLabel, useDecimals));
            holder.setVisible(textId, totalPoints != 0);
            // The add button gets a t_2 listener built with this adapter and code 11.
            holder.setClickListener(R.id.ib_menu_add,
                    new t_2(this, 11));
            // The header background depends only on whether any items exist, not on the total.
            holder.itemView.setBackgroundResource(
                    items.isEmpty()
                            ? R.drawable.tracker_activity_no_items_bg
                            : R.drawable.tracker_activity_with_items_bg
            );

        } else if (itemType == 100) {
            // The header occupies position 0, so row positions are one ahead of list indexes.
            TrackerItem item = items.get(position - 1);

            // Fill food data
            String name = (item != null && !TextUtils.isEmpty(item.name)) ? item.name : "";
            holder.setText(R.id.tv_activity_name, name);

            String description = (item != null && !TextUtils.isEmpty(item.description)) ? item.description : "";
            holder.setText(R.id.tv_activity_description, description);

            double value = item != null ? item.points : 0;
            int unitResId = item != null ? ViewUtils.getUnitResId(item.plan) : R.string.unit_bites;
            String unit = holder.itemView.getContext().getString(unitResId);
            String points = NutritionHelper.formatSignedQuantity(value, unit, useDecimals);
            holder.setText(R.id.tv_activity_points, points);

            // Click <> Edit Tracker item
            holder.view.setOnClickListener(new ActivityRowClickListener(29, this, item));

            holder.view.setOnLongClickListener(new TrackerLongClickListener(
                    this,
                    item,
                    0
            ));

            // The last row, at position items.size(), gets the bottom-corner drawable. Other rows
            // set a flat colour, so a recycled view that last held the corner loses it.
            if (position == items.size()) {
                holder.itemView.setBackgroundResource(R.drawable.tracker_food_bot_corner_bg);
            } else {
                int color = ContextCompat.getColor(holder.view.getContext(),
                        R.color.quabetro_component_background);
                holder.itemView.setBackgroundColor(color);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The header is counted even when items is empty, so the section always shows at least one
        // row.
        return super.getItemCount() + 1;
    }


    @Override
    public final int getItemViewType(int position) {
        // Only position 0 is the header; every other position is an item row.
        return position == 0 ? 120 : 100;
    }

    public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }
}
