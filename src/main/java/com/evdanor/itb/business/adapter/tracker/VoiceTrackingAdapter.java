/*
 * Combines two child adapters in a vlayout DelegateAdapter: VoiceTrackingFoodAdapter holds the
 * food and recipe rows, followed by an AddMoreAdapter. The add, remove and replace methods edit
 * voiceItemAdapter.items directly and then call notifyDataSetChanged to redraw that adapter. The
 * user is passed to the row adapter when it is created and is also kept in a field.
 */
package com.evdanor.itb.business.adapter.tracker;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.VoiceTrackingItem;

import app.tracker.callbacks.AddMoreAdapter;
import app.tracker.callbacks.VoiceTrackingFoodAdapter;

public class VoiceTrackingAdapter extends DelegateAdapter {

    public final VoiceTrackingFoodAdapter voiceItemAdapter;
    public final AddMoreAdapter spacerAdapter;
    public final User user;

    public VoiceTrackingAdapter(Context context, VirtualLayoutManager layoutManager, User user) {
        super(layoutManager, false);
        voiceItemAdapter = new VoiceTrackingFoodAdapter(context, user);
        // Adding order fixes the sections: voice rows come first and the AddMoreAdapter row
        // follows them.
        addAdapter(voiceItemAdapter);
        spacerAdapter = new AddMoreAdapter();
        addAdapter(spacerAdapter);

        this.user = user;
    }

    /** Appends a food's row, as the search screen hands it back. */
    public final void addFoodItem(Food food, TrackerItem trackerItem) {
        voiceItemAdapter.items.add(new VoiceTrackingItem(food, trackerItem));
        voiceItemAdapter.notifyDataSetChanged();
    }

    /** Appends a recipe's row. */
    public final void addRecipeItem(Recipe recipe, TrackerItem trackerItem) {
        voiceItemAdapter.items.add(new VoiceTrackingItem(recipe, trackerItem));
        voiceItemAdapter.notifyDataSetChanged();
    }

    /** Drops the row at position when it still holds item. */
    public final void removeItem(VoiceTrackingItem item, int position) {
        // Compares by reference, so a stale position is ignored: with items [A, B], removeItem(A,
        // 1) does nothing because position 1 holds B. Out-of-range positions are also ignored.
        if (position > -1 && position < voiceItemAdapter.items.size() && voiceItemAdapter.items.get(position) == item) {
            voiceItemAdapter.items.remove(position);
            voiceItemAdapter.notifyDataSetChanged();
        }
    }

    public final void replaceFoodItem(Food food, TrackerItem trackerItem, int position) {
        // Replacement needs an existing index; a position equal to the size or below zero does
        // nothing rather than appending.
        if (position > -1 && position < voiceItemAdapter.items.size()) {
            VoiceTrackingItem item = new VoiceTrackingItem(food, trackerItem);
            voiceItemAdapter.items.set(position, item);
            voiceItemAdapter.notifyDataSetChanged();
        }
    }

    public final void replaceRecipeItem(Recipe recipe, TrackerItem trackerItem, int position) {
        // Same bounds rule as replaceFoodItem, but the new row wraps a recipe.
        if (position > -1 && position < voiceItemAdapter.items.size()) {
            VoiceTrackingItem item = new VoiceTrackingItem(recipe, trackerItem);
            voiceItemAdapter.items.set(position, item);
            voiceItemAdapter.notifyDataSetChanged();
        }
    }
}
