/*
 * Shows the extras section of the tracker as a header followed by one row per extra item. Position
 * 0 is the header (type 140), with an icon, title, signed total and add button; positions 1 to n
 * show items[position - 1] (type 150). iconRes, title, unitLabel and useDecimals are public fields
 * that the owner assigns after construction. The total here is summed without the per-item
 * rounding used by the other tracker headers.
 */
package com.evdanor.itb.business.adapter.tracker;

import com.evdanor.itb.business.R;
import android.content.Context;
import android.text.TextUtils;

import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.utils.NutritionHelper;
import com.google.android.material.textfield.t_2;

import tracker.MenuItemClickListener;

import layout.DefaultLayoutParams;

import app.tracker.callbacks.TrackerLongClickListener;
import app.tracker.callbacks.ActionClickListener;

public class ExtraTrackerAdapter extends BaseDelegateAdapter<TrackerItem> {

    public int iconRes;
    public String title;
    public MenuItemClickListener menuItemClickListener;
    /**
     * Unlike the other tracker adapters, this has no default, so the owner must set it before the
     * header binds.
     */
    public String unitLabel;
    public boolean useDecimals;

    @Override
    public final int getItemLayoutId(int type) {
        // Every type except 150 uses the header layout.
        return type == 150
                ? R.layout.item_tracker_extra
                : R.layout.item_tracker_menu_extra;
    }

    @Override
    public final void bindItem(RecyclerViewHolder holder, int position, int itemType) {
        if (itemType == 150) {
            // Rows are offset by one because of the header at position 0.
            TrackerItem extraItem = items.get(position - 1);

            // Fill food data
            String name = (extraItem != null && !TextUtils.isEmpty(extraItem.name)) ? extraItem.name : "";
            holder.setText(R.id.tv_food_name, name);

            String description = (extraItem != null && !TextUtils.isEmpty(extraItem.description)) ? extraItem.description : "";
            holder.setText(R.id.tv_food_description, description);

            double value = extraItem != null ? extraItem.points : 0;
            // Row values are signed and carry no unit text.
            String points = NutritionHelper.formatSignedQuantity(value, "", useDecimals);
            holder.setText(R.id.tv_food_points, points);

            // Click <> Edit Tracker item
            holder.view.setOnClickListener(new ActionClickListener(
                    1,
                    this,
                    extraItem));

            // The long click passes code 2, set apart from the 0 and 1 used by the activity and
            // meal rows.
            holder.view.setOnLongClickListener(new TrackerLongClickListener(
                    this,
                    extraItem,
                    2
            ));
        } else {
            holder.setImageResource(R.id.iv_menu_icon, iconRes);
            holder.setText(R.id.tv_menu_title, title);

            double totalPoints = 0;
            // Raw values are added with no rounding, whatever the plan or useDecimals.
            for (TrackerItem item : items) {
                totalPoints += item.points;
            }
            int textId = R.id.tv_menu_value;
            holder.setVisible(textId, false);
            holder.setText(textId, NutritionHelper.formatSignedQuantity(totalPoints, unitLabel, useDecimals));
            // A zero total, including one where positive and negative extras cancel out, leaves
            // the value hidden.
            holder.setVisible(textId, totalPoints != 0);
            holder.setClickListener(R.id.ib_menu_add,
                    new t_2(this, 13));

            // The background follows whether any items exist, matching the activity header's
            // drawables.
            holder.itemView.setBackgroundResource(
                    items.isEmpty()
                            ? R.drawable.tracker_activity_no_items_bg
                            : R.drawable.tracker_activity_with_items_bg
            );
        }
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount() + 1;
    }


    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 140 : 150;
    }

    public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    /**
     * Only the layout params and context are set here; the header fields stay unset until the
     * owner assigns them.
     */
    public ExtraTrackerAdapter(DefaultLayoutParams layoutParams, Context context) {
        super(layoutParams, context);
    }
}
