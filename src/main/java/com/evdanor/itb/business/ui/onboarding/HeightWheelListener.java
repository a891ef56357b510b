/*
 * Turns the two height wheels of a PersonalInfoPicker into a height: the first wheel sets
 * wholeHeight, the second tenthsHeight, then the picker recomputes for its current heightUnit and
 * the fragment gets the unit index, value and display text.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

public final class HeightWheelListener implements WheelPicker.OnWheelSelectedListener {
    public final PersonalInfoPicker presenter;

    public HeightWheelListener(PersonalInfoPicker personalInfoPicker) {
        this.presenter = personalInfoPicker;
    }

    @Override
    public void onFirstWheelSelected(String str, int i) {
        PersonalInfoPicker picker = presenter;
        picker.wholeHeight = i;
        // Must run before heightValue and heightDisplay are read below, or the fragment would
        // receive the previous height.
        picker.updateHeightValue(picker.heightUnit);
        PersonalDetailView view = picker.listener;
        if (view != null) {
            // The fragment takes the unit as the int from getHeightUnit, not as the unit object.
            int index = picker.heightUnit.getHeightUnit();
            double value = picker.heightValue;
            String display = picker.heightDisplay;
            ((PersonalDetailFragment) view).updateHeight(index, value, display);
        }
    }

    @Override
    public void onSecondWheelSelected(String str, int i) {
        PersonalInfoPicker picker = presenter;
        picker.tenthsHeight = i;
        picker.updateHeightValue(picker.heightUnit);
        PersonalDetailView view = picker.listener;
        if (view != null) {
            int index = picker.heightUnit.getHeightUnit();
            double value = picker.heightValue;
            String display = picker.heightDisplay;
            ((PersonalDetailFragment) view).updateHeight(index, value, display);
        }
    }

    @Override
    public void onThirdWheelSelected(String str, int i) {
    }
}
