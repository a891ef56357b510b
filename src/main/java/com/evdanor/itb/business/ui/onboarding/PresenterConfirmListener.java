/*
 * Connects the Cancel and Next buttons of a PersonalInfoPicker wheel to its fragment: Cancel hides
 * the wheel and clears focus via clearFocusExcept(-1), Next only restores focus and leaves the
 * wheel visible.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

public final class PresenterConfirmListener implements WheelPicker.OnNextClickListener {
    public final PersonalInfoPicker presenter;

    public PresenterConfirmListener(PersonalInfoPicker personalInfoPicker) {
        this.presenter = personalInfoPicker;
    }

    @Override
    public void onCancel() {
        PersonalInfoPicker picker = presenter;
        picker.hideWheel();
        PersonalDetailView listener = picker.listener;
        // Skipped when the picker has no view attached; the wheel is still hidden.
        if (listener != null) {
            ((PersonalDetailFragment) listener).clearFocusExcept(-1);
        }
    }

    @Override
    public void onNext() {
        PersonalDetailView listener = this.presenter.listener;
        if (listener != null) {
            ((PersonalDetailFragment) listener).restoreFocus();
        }
    }
}
