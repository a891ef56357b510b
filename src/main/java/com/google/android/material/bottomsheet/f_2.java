package com.google.android.material.bottomsheet;

import android.view.View;

/**
 * The sheet callback that DialogBottomSheetCallback extends, in the form its subclass writes: b is the behavior's
 * layout call, c(state, sheet) its state change. Written from its caller; it hands on to BottomSheetCallback, so a
 * subclass registers with BottomSheetBehavior.addBottomSheetCallback.
 */
public abstract class f_2 extends BottomSheetBehavior.BottomSheetCallback {
    public abstract void b(View view);

    public abstract void c(int state, View view);

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        c(newState, bottomSheet);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    void onLayout(View bottomSheet) {
        b(bottomSheet);
    }
}
