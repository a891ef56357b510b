package com.appboy.ui.widget;

import android.view.View;

import com.evdanor.itb.business.adapter.tracker.ActivityTrackerAdapter;
import com.evdanor.itb.common.db.entities.TrackerItem;

import tracker.MenuItemClickListener;

/**
 * The app's own click listener that the tree places in this package (not Braze's): kind 29 is an activity row of
 * the tracker, which opens that entry through the section's menu listener. Other callers' kinds join as their
 * screens build.
 */
public final class ActivityRowClickListener implements View.OnClickListener {
    private final int kind;
    private final Object owner;
    private final Object argument;

    public ActivityRowClickListener(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        if (kind == 29) {
            MenuItemClickListener listener = ((ActivityTrackerAdapter) owner).menuItemClickListener;
            if (listener != null) listener.openTrackerDetail((TrackerItem) argument);
        }
    }
}
