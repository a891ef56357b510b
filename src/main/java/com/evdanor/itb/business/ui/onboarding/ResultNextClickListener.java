/*
 * Routes a PersonalInfoPicker wheel's buttons to the fragment: Cancel hides the wheel and then
 * calls clearFocusExcept(-1), whereas Next keeps the wheel open and calls restoreFocus.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

public final class ResultNextClickListener implements WheelPicker.OnNextClickListener {
    public final PersonalInfoPicker presenter;
    public ResultNextClickListener(PersonalInfoPicker personalInfoPicker) {
        this.presenter = personalInfoPicker;
    }

    @Override
    public void onCancel() {
        PersonalInfoPicker picker = presenter;
        picker.hideWheel();
        PersonalDetailView listener = picker.listener;
        if (listener != null) {
            ((PersonalDetailFragment) listener).clearFocusExcept(-1);
        }
    }

    @Override
    public void onNext() {
        // With no view attached, Next does nothing; Cancel still hides the wheel.
        PersonalDetailView listener = this.presenter.listener;
        if (listener != null) {
            ((PersonalDetailFragment) listener).restoreFocus();
        }
    }
}
