/*
 * Shows tracker notes beneath a menu row with an add button. Rows are offset by one: row 0 is the
 * menu and row n shows items[n-1]. A null or empty list yields no rows at all, not even the menu.
 * Each note row receives click and long-click listeners that carry the note and index 3, and the
 * last note gets a rounded bottom background.
 */
package com.evdanor.itb.business.adapter.tracker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.google.android.material.textfield.t_2;

import tracker.MenuItemClickListener;

import layout.DefaultLayoutParams;

import app.tracker.callbacks.ActionClickListener;
import app.tracker.callbacks.TrackerLongClickListener;

public class NoteTrackerAdapter extends BaseDelegateAdapter<TrackerItem> {

    public MenuItemClickListener menuItemClickListener;

    public NoteTrackerAdapter(DefaultLayoutParams layoutParams, Context mContext) {
        super(layoutParams, mContext);
    }

    public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public final int getItemCount() {
        // one extra row for the menu at position 0
        return items == null || items.size() <= 0 ? 0 : items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Row 0 is the menu (type 30); every other row is a note (type 40).
        if (position == 0) {
            return 30;
        } else {
            return 40;
        }
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        // Any type other than 30 or 40 yields layout id 0.
        int layoutId = 0;
        switch (viewType) {
            case 40:
                layoutId = R.layout.item_tracker_note;
                break;
            case 30:
                layoutId = R.layout.item_tracker_note_menu;
                break;
        }
        return layoutId;
    }

    @Override
    public final void bindItem(RecyclerViewHolder holder, int position, int viewType) {
        if (viewType == 40) {
            // Shifted by one for the menu row: position 1 reads items[0].
            TrackerItem trackerItem = items.get(position - 1);

            holder.setText(R.id.tv_tracker_note, trackerItem.description);
            // Both listeners receive the same index 3 along with the note.
            holder.view.setOnClickListener(new ActionClickListener(3, this, trackerItem));
            holder.view.setOnLongClickListener(new TrackerLongClickListener(this, trackerItem, 3));

            // The last note sits at position items.size(); with three notes, rows 1 to 3 are notes
            // and row 3 gets the bottom-corner background. Other rows set a plain colour
            // explicitly because recycled rows keep their old background.
            if (position == items.size()) {
                holder.itemView.setBackgroundResource(R.drawable.tracker_food_bot_corner_bg);
            } else {
                int color = ContextCompat.getColor(holder.view.getContext(), R.color.quabetro_component_background);

                holder.itemView.setBackgroundColor(color);
            }
        }
        if (viewType == 30) {
            holder.setText(R.id.tv_menu_title, context.getResources().getString(R.string.text_note));
            holder.setImageResource(R.id.iv_menu_icon, R.drawable.vec_tracker_add_note);
            holder.setVisible(R.id.tv_menu_value, false);
            holder.setClickListener(R.id.ib_menu_add, new t_2(this, 15));

            Resources resources = context.getResources();
            // The same colour tints both the menu title and the add button's icon.
            int purpleColor = ResourcesCompat.getColor(resources, R.color.conquer_cravings_2, null);
            TextView menuTitleTextView = (TextView) holder.findView(R.id.tv_menu_title);
            if (menuTitleTextView != null) {
                menuTitleTextView.setTextColor(purpleColor);
            }
            ImageButton addButtonImageView = holder.view.findViewById(R.id.ib_menu_add);
            addButtonImageView.setImageTintList(ColorStateList.valueOf(purpleColor));

            // The menu background depends on whether items is empty.
            holder.itemView.setBackgroundResource(items.isEmpty() ? R.drawable.tracker_activity_no_items_bg : R.drawable.tracker_activity_with_items_bg);
        }
    }
}
