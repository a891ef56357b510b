/*
 * Pairs a tracker item with either a recipe or a food. Each two-argument constructor sets one of
 * the two and leaves the other null.
 */
package com.evdanor.itb.common.entities;

import androidx.annotation.NonNull;

import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.TrackerItem;

public class VoiceTrackingItem {
    public Recipe recipe;
    public Food food;
    public TrackerItem trackerItem;

    public VoiceTrackingItem() {
    }

    public VoiceTrackingItem(Recipe recipe, TrackerItem trackerItem) {
        this.recipe = recipe;
        this.trackerItem = trackerItem;
    }

    public VoiceTrackingItem(Food food, TrackerItem trackerItem) {
        this.food = food;
        this.trackerItem = trackerItem;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only which fields are null, in the order food, recipe, trackerItem. For example,
        // a food with a tracker gives "false <> true <> false".
        return (food == null) + " <> " + (recipe == null) + " <> " + (trackerItem == null);
    }
}
