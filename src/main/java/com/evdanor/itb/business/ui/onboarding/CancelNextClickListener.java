/*
 * Handles Cancel and Next for a PersonalInfoPicker wheel: Cancel hides the wheel before clearing
 * the fragment's focus with clearFocusExcept(-1), while Next leaves the wheel in place and calls
 * restoreFocus.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

public final class CancelNextClickListener implements WheelPicker.OnNextClickListener {
    public final PersonalInfoPicker presenter;

    public CancelNextClickListener(PersonalInfoPicker personalInfoPicker) {
        this.presenter = personalInfoPicker;
    }

    @Override
    public void onCancel() {
        PersonalInfoPicker picker = presenter;
        picker.hideWheel();
        PersonalDetailView view = picker.listener;
        if (view != null) {
            ((PersonalDetailFragment) view).clearFocusExcept(-1);
        }
    }

    @Override
    public void onNext() {
        // Without an attached view Next has no effect at all, since it never touches the wheel.
        PersonalDetailView view = this.presenter.listener;
        if (view != null) {
            ((PersonalDetailFragment) view).restoreFocus();
        }
    }
}
