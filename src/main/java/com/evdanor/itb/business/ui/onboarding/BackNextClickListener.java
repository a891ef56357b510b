/*
 * Wires a PersonalInfoPicker's wheel buttons to its fragment: Cancel hides the wheel, then clears
 * focus through clearFocusExcept(-1); Next keeps the wheel shown and only calls restoreFocus.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

public final class BackNextClickListener implements WheelPicker.OnNextClickListener {
    public final PersonalInfoPicker presenter;

    public BackNextClickListener(PersonalInfoPicker personalInfoPicker) {
        this.presenter = personalInfoPicker;
    }

    @Override
    public void onCancel() {
        PersonalInfoPicker picker = presenter;
        picker.hideWheel();
        // Null when no view is attached, so the fragment call is skipped.
        PersonalDetailView view = picker.listener;
        if (view != null) {
            ((PersonalDetailFragment) view).clearFocusExcept(-1);
        }
    }

    @Override
    public void onNext() {
        PersonalDetailView view = this.presenter.listener;
        if (view != null) {
            ((PersonalDetailFragment) view).restoreFocus();
        }
    }
}
