/*
 * Global-layout listener that follows a wheel picker's visibility inside PersonalInfoPicker. When
 * the wheel shows, it asks the host to scroll to it. When the wheel is hidden, it collapses the
 * container to zero height. The host's pendingValue and wheelHeight fields carry the last seen
 * state between layout passes.
 */
package com.evdanor.itb.business.ui.onboarding;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.evdanor.itb.widget.wheelpickerdialog.WheelPicker;

public final class WheelPickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PersonalInfoPicker host;
    public final WheelPicker wheelPicker;
    public final View parentView;

    public WheelPickerLayoutListener(PersonalInfoPicker personalInfoPicker, WheelPicker wheelPicker, View view) {
        this.host = personalInfoPicker;
        this.wheelPicker = wheelPicker;
        this.parentView = view;
    }

    @Override
    public final void onGlobalLayout() {
        // pendingValue holds the last recorded visibility, 0 for View.VISIBLE or 8 for View.GONE,
        // and is compared with the wheel's current visibility.
        int i = host.pendingValue;
        View view = wheelPicker;
        // react only when the wheel's visibility or height changed
        if (i != view.getVisibility() || view.getHeight() != host.wheelHeight || (view.getVisibility() == 0 && host.wheelHeight == 0)) {
            // The third clause also fires for a visible wheel of height 0 while wheelHeight is 0.
            // For example, pendingValue 0, height 0 and wheelHeight 0 still reach scrollToWheel.
            if (view.getVisibility() == 0) {
                // A visible wheel is recorded as 0, and the host brings it into view.
                host.pendingValue = 0;
                host.scrollToWheel();
                return;
            }
            // Any other visibility is recorded as 8, and the container is collapsed to height 0.
            host.pendingValue = 8;
            // parentView's params are edited and applied to host.wheelContainer. The cast requires
            // them to be LinearLayout params.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentView.getLayoutParams();
            layoutParams.height = 0;
            host.wheelContainer.setLayoutParams(layoutParams);
            // Resetting wheelHeight means a later visible pass with a nonzero height is seen as a
            // change.
            host.wheelHeight = 0;
        }
    }
}
