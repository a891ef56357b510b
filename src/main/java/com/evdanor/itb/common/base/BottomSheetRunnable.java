/*
 * Makes the given bottom sheet fragment non-hideable and sets its peek height to the root view's
 * current height, so the collapsed sheet shows all of its content.
 */
package com.evdanor.itb.common.base;

public final class BottomSheetRunnable implements Runnable {

    public final BaseBottomDialogFragment fragment;

    public BottomSheetRunnable(final BaseBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mBehavior.setHideable(false);
        // getHeight is 0 before layout, so this must run after the root view has been measured.
        fragment.mBehavior.setPeekHeight(fragment.rootView.getHeight());
    }
}
