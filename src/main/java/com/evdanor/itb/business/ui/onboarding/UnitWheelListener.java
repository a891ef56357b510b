/*
 * Turns the two weight wheels of a PersonalInfoPicker into a weight: the first sets wholeWeight,
 * the second tenthsWeight, the picker recomputes for its unit and the fragment receives the
 * start/goal flag, unit index, value and display text.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

public final class UnitWheelListener implements WheelPicker.OnWheelSelectedListener {
    public final PersonalInfoPicker presenter;

    public UnitWheelListener(PersonalInfoPicker personalInfoPicker) {
        this.presenter = personalInfoPicker;
    }

    @Override
    public void onFirstWheelSelected(String str, int i) {
        PersonalInfoPicker picker = presenter;
        picker.wholeWeight = i;
        // weightUnit is held as an int, so it is converted with DbConverters.toWeightUnit on every
        // call; the recompute must precede the reads below.
        picker.updateWeightValue(DbConverters.toWeightUnit(picker.weightUnit));
        PersonalDetailView view = picker.listener;
        if (view != null) {
            // hasNextStep is the start-or-goal flag that updateWeight takes first; the third wheel
            // is not used for weight.
            boolean weight = picker.hasNextStep;
            int index = picker.weightUnit;
            double value = picker.weightValue;
            String display = picker.weightDisplay;
            ((PersonalDetailFragment) view).updateWeight(weight, index, value, display);
        }
    }

    @Override
    public void onSecondWheelSelected(String str, int i) {
        PersonalInfoPicker picker = presenter;
        picker.tenthsWeight = i;
        picker.updateWeightValue(DbConverters.toWeightUnit(picker.weightUnit));
        PersonalDetailView view = picker.listener;
        if (view != null) {
            boolean weight = picker.hasNextStep;
            int index = picker.weightUnit;
            double value = picker.weightValue;
            String display = picker.weightDisplay;
            ((PersonalDetailFragment) view).updateWeight(weight, index, value, display);
        }
    }

    @Override
    public void onThirdWheelSelected(String str, int i) {
    }
}
