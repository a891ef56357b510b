package com.evdanor.itb.business.ui.onboarding;

import android.view.View;
import android.view.animation.Animation;

/**
 * The wheel's show animation: the wheel becomes visible as it starts and is scrolled into view
 * once it ends.
 */
public final class PickerAnimationListener implements Animation.AnimationListener {
    public final PersonalInfoPicker picker;
    public final int kind;

    public PickerAnimationListener(PersonalInfoPicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        picker.wheelPicker.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        picker.scrollToWheel();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
