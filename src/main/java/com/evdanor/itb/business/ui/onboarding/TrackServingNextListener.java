/*
 * Closes a TrackFirstFoodServingFragment's serving picker when Next is pressed by calling its
 * hidePicker; Cancel is ignored, so the picker stays open.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

public final class TrackServingNextListener implements WheelPicker.OnNextClickListener {
    public final TrackFirstFoodServingFragment fragment;

    @Override
    public void onCancel() {
    }

    public TrackServingNextListener(TrackFirstFoodServingFragment trackFirstFoodServingFragment) {
        this.fragment = trackFirstFoodServingFragment;
    }

    @Override
    public void onNext() {
        this.fragment.hidePicker();
    }
}
