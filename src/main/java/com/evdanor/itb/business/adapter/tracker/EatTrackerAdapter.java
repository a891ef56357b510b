/*
 * Shows one meal section of the tracker as a header followed by the meal's entries. Position 0 is
 * the header (type 10), with an icon, title, total and add button; positions 1 to n show
 * items[position - 1] as food rows (type 20). The meal type and optional background chosen at
 * construction control the header background and the last row's corners. The snack section differs
 * from the others on both. Rows pass their item to click and long-click listener objects built
 * with this adapter.
 */
package com.evdanor.itb.business.adapter.tracker;

import com.evdanor.itb.business.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.db.enums.MealPlan2;
import com.evdanor.itb.common.utils.NutritionHelper;
import com.google.android.material.textfield.t_2;

import tracker.MenuItemClickListener;

import layout.DefaultLayoutParams;

import app.tracker.callbacks.TrackerLongClickListener;
import app.tracker.callbacks.ActionClickListener;

import app.ixdanex.ViewUtils;

public class EatTrackerAdapter extends BaseDelegateAdapter<TrackerItem> {

    public final int iconRes;
    public final String title;
    public final DiaryEntryType mealType;
    public final User user;
    /**
     * A value of 0 means the header never sets a background of its own.
     */
    public final int backgroundRes;

    public String unitLabel = "BITES";
    public boolean useDecimals;
    public MenuItemClickListener menuItemClickListener;

    /**
     * This constructor leaves backgroundRes at 0, so its header keeps whatever background the
     * layout gives it.
     */
    public EatTrackerAdapter(Context context, int iconId, String title, DiaryEntryType mealType, User user) {
        super(new DefaultLayoutParams(), context);
        iconRes = iconId;
        this.title = title;
        this.mealType = mealType;
        this.user = user;
        backgroundRes = 0;
    }

    public EatTrackerAdapter(Context context, int iconRes, String title, DiaryEntryType mealType, User user, int backgroundRes) {
        super(new DefaultLayoutParams(), context);
        this.iconRes = iconRes;
        this.title = title;
        this.mealType = mealType;
        this.user = user;
        this.backgroundRes = backgroundRes;
    }

    @Override
    public final int getItemLayoutId(int type) {
        switch (type) {
            // Every type except 20, including the header's 10, uses the menu layout.
            case 20:
                return R.layout.item_tracker_food;
            default:
                return R.layout.item_tracker_menu;
        }
    }

    @Override
    public final void bindItem(RecyclerViewHolder holder, int position, int itemType) {
        if (itemType != 20) {
            // Fill menu data.
            holder.setImageResource(R.id.iv_menu_icon, iconRes);
            holder.setText(R.id.tv_menu_title, title);
            if (backgroundRes != 0) {
                // For snacks the header takes backgroundRes only while the meal is empty. Once
                // items exist it turns white, and the last row below takes the bottom-corner
                // drawable instead.
                if (mealType == DiaryEntryType.SNACK) {
                    if (items.isEmpty()) {
                        holder.view.setBackgroundResource(backgroundRes);
                    } else {
                        int color = ContextCompat.getColor(holder.view.getContext(), R.color.white);
                        holder.view.setBackgroundColor(color);
                    }
                } else {
                    holder.view.setBackgroundResource(backgroundRes);
                }
            }

            // Rounding follows the same plan and useDecimals rule as the activity header, with
            // each item rounded before it is added.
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
            // Unlike the activity header, the value shows whenever items exist, even if their
            // total is zero.
            holder.setVisible(textId, !items.isEmpty());
            holder.setText(textId,
                    NutritionHelper.formatQuantityWithUnit(totalPoints, unitLabel, useDecimals));
            holder.setClickListener(R.id.ib_menu_add,
                    new t_2(this, 12));

        } else {
            // Position 0 is the header, so food rows sit one position past their list index.
            TrackerItem item = items.get(position - 1);

            // Fill food data
            String name = (item != null && !TextUtils.isEmpty(item.name)) ? item.name : "";
            holder.setText(R.id.tv_food_name, name);

            String servingDesc = item != null
                    ? NutritionHelper.formatServings(item.servingQuantity, item.servingSize, false)
                    : "";
            // The bullet is added even when the description is empty, so a null item shows just "•
            // ".
            servingDesc = "• " + servingDesc;
            holder.setText(R.id.tv_food_description, servingDesc);

            int unitResId = item != null ? ViewUtils.getUnitResId(item.plan) : R.string.unit_bites;
            // This local hides the unitLabel field; rows use the unit for the item's own plan.
            String unitLabel = holder.itemView.getContext().getString(unitResId);
            double value = item != null ? item.points : 0;
            String points = NutritionHelper.formatQuantity(value, useDecimals) + " " + unitLabel;
            holder.setText(R.id.tv_food_points, points);

            // Click <> Edit Tracker item
            holder.view.setOnClickListener(new ActionClickListener(
                    0,
                    this,
                    item));

            holder.view.setOnLongClickListener(new TrackerLongClickListener(
                    this,
                    item,
                    1
            ));

            // Only the snack section rounds its last row; in the other meals the last row stays a
            // flat colour.
            if (mealType == DiaryEntryType.SNACK && position == items.size()) {
                holder.itemView.setBackgroundResource(R.drawable.tracker_food_bot_corner_bg);
            } else {
                int color = ContextCompat.getColor(holder.view.getContext(),
                        R.color.quabetro_component_background);
                holder.itemView.setBackgroundColor(color);
            }

            // Last item divider
            holder.findView(R.id.divider).setVisibility(
                    position == items.size() ? View.GONE : View.VISIBLE
            );
        }
    }

    @Override
    public final int getItemCount() {
        // The header always adds one row, so an empty meal still shows its header.
        return super.getItemCount() + 1;
    }


    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 10 : 20;
    }

    public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }
}
