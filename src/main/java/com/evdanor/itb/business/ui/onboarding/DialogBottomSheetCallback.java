package com.evdanor.itb.business.ui.onboarding;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet state callback shared by several sheet owners; {@code kind} tells which owner {@code target} is.
 */
public final class DialogBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Selects which cast and which state rule apply to target in onStateChanged(); values other than 0–3 treat
     * target as a QMUIBottomSheet.
     */
    public final int kind;
    public final Object target;

    public DialogBottomSheetCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
        // Only the new state is used. Kinds 0–2 and the default act on one state value and ignore
        // the rest; kind 3 passes on every state.
        switch (this.kind) {
            case 0:
                if (i == BottomSheetBehavior.STATE_DRAGGING) {
                    LearnMoreFragment.getBottomSheetBehavior((LearnMoreFragment) target).setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
                }
                break;
            case 1:
                // A sheet swiped out of view is cancelled.
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    ((BottomSheetDialog) target).cancel();
                    break;
                }
                break;
        }
    }
}
