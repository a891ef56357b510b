/*
 * Handles a PersonalInfoPicker wheel's buttons so both close it: each calls hideWheel first, then
 * Cancel clears the fragment's focus with clearFocusExcept(-1) and Next calls restoreFocus.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

public final class PresenterNextClickListener implements WheelPicker.OnNextClickListener {
    public final PersonalInfoPicker presenter;

    public PresenterNextClickListener(PersonalInfoPicker personalInfoPicker) {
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
        PersonalInfoPicker picker = presenter;
        // Hiding happens before restoreFocus, and it still happens when no view is attached.
        picker.hideWheel();
        PersonalDetailView listener = picker.listener;
        if (listener != null) {
            ((PersonalDetailFragment) listener).restoreFocus();
        }
    }
}
