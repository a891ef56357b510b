/*
 * Reacts only to the first wheel of a PersonalInfoPicker; the second and third wheel callbacks do
 * nothing.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

public final class FirstWheelValueListener implements WheelPicker.OnWheelSelectedListener {
    public final PersonalInfoPicker presenter;

    @Override
    public void onSecondWheelSelected(String str, int i) {
    }

    @Override
    public void onThirdWheelSelected(String str, int i) {
    }

    public FirstWheelValueListener(PersonalInfoPicker personalInfoPicker) {
        presenter = personalInfoPicker;
    }

    @Override
    public void onFirstWheelSelected(String str, int i) {
        PersonalInfoPicker picker = presenter;
        // The same index is kept in monthValue and handed to the fragment's updateNursingStatus
        // when a view is attached.
        picker.monthValue = i;
        PersonalDetailView view = picker.listener;
        if (view != null) {
            ((PersonalDetailFragment) view).updateNursingStatus(i);
        }
    }
}
