/*
 * Feeds the three serving wheels into a TrackFirstFoodServingFragment: the first sets quantity,
 * the second unitIndex and the third the servingSize label, and every change ends with
 * TrackFirstFoodServingFragment.applyServing on the updated fields.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

public final class TrackServingWheelListener implements WheelPicker.OnWheelSelectedListener {
    public final TrackFirstFoodServingFragment fragment;

    public TrackServingWheelListener(TrackFirstFoodServingFragment trackFirstFoodServingFragment) {
        this.fragment = trackFirstFoodServingFragment;
    }

    @Override
    public void onFirstWheelSelected(String str, int i) {
        TrackFirstFoodServingFragment fragment = this.fragment;
        fragment.quantity = i;
        // a zero quantity with a zero fraction is not allowed, so bump the second wheel
        if (i == 0 && fragment.unitIndex == 0) {
            fragment.unitIndex = 1;
            // The wheel is moved as well as the field, so the shown selection matches unitIndex 1.
            fragment.getServingPicker().setSecondWheelSelect(fragment.unitIndex);
        }
        TrackFirstFoodServingFragment.applyServing(fragment);
    }

    @Override
    public void onSecondWheelSelected(String str, int i) {
        TrackFirstFoodServingFragment fragment2 = this.fragment;
        fragment2.unitIndex = i;
        TrackFirstFoodServingFragment fragment3 = this.fragment;
        // Same rule from the other side: picking second-wheel index 0 while quantity is 0 snaps it
        // back to 1.
        if (fragment3.quantity == 0 && fragment3.unitIndex == 0) {
            fragment3.unitIndex = 1;
            fragment3.getServingPicker().setSecondWheelSelect(fragment3.unitIndex);
        }
        TrackFirstFoodServingFragment.applyServing(fragment3);
    }

    @Override
    public void onThirdWheelSelected(String str, int i) {
        TrackFirstFoodServingFragment fragment = this.fragment;
        // Stores the wheel's text, not its index.
        fragment.servingSize = str;
        TrackFirstFoodServingFragment.applyServing(fragment);
    }
}
