/*
 * Handles global layout passes for three fragments, picked by mode, each cast to the one type that
 * mode expects. Mode 0 watches the phone verification screen for the keyboard closing, mode 1
 * keeps a spacer sized to a serving picker, and other modes resize visible tag lists on a meal
 * plan screen. A fragment whose type doesn't match its mode throws on the cast.
 */
package com.evdanor.itb.business.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.onboarding.TrackFirstFoodServingFragment
import com.evdanor.itb.common.base.CoreFragment

class FragmentLayoutListener(val fragment: CoreFragment, val mode: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                val phoneFragment = fragment as PhoneVerificationVerifyFragment
                val root = phoneFragment.binding.root
                // The fragment's own Rect is reused and filled in place on each pass, so no new
                // object is made per layout.
                val visibleFrame = phoneFragment.r
                root.getWindowVisibleDisplayFrame(visibleFrame)
                // Example: a root 1800 px tall with a visible frame bottom of 1800 gives 0, while
                // an open keyboard pulls the bottom up and makes the difference positive.
                val heightDiff = phoneFragment.binding.root.height - visibleFrame.bottom
                // The keyboard has been closed: refresh the code boxes
                if (phoneFragment.focusing && heightDiff <= 0) {
                    phoneFragment.focusing = false
                    phoneFragment.updateDigitBoxes()
                }
            }
            1 -> {
                val servingFragment = fragment as TrackFirstFoodServingFragment
                // Acts only when the picker's visibility changed since the last pass, its height
                // differs from the stored one, or it is visible while the stored height is still
                // 0.
                if (servingFragment.isVisible && (servingFragment.lastPickerVisibility != servingFragment.servingPicker.visibility
                            || servingFragment.servingPicker.height != servingFragment.pickerHeight
                            || servingFragment.servingPicker.visibility == View.VISIBLE && servingFragment.pickerHeight == 0)
                ) {
                    if (servingFragment.servingPicker.visibility == View.VISIBLE) {
                        servingFragment.lastPickerVisibility = View.VISIBLE
                        servingFragment.adjustSpaceHeight()
                    } else {
                        servingFragment.lastPickerVisibility = View.GONE
                        val params = servingFragment.binding.space.layoutParams as LinearLayout.LayoutParams
                        params.height = 0
                        servingFragment.binding.space.layoutParams = params
                        servingFragment.pickerHeight = 0
                    }
                }
            }
            else -> {
                val mealPlanFragment = fragment as MealPlanDetailsFragment
                // Skips all work once the fragment has no view.
                if (mealPlanFragment.view != null) {
                    // visibleRect is refreshed first, so it holds the current visible frame when
                    // the tag lists are adjusted.
                    mealPlanFragment.binding.root.getWindowVisibleDisplayFrame(mealPlanFragment.visibleRect)
                    if (mealPlanFragment.binding.atTagLv.visibility == View.VISIBLE) {
                        mealPlanFragment.adjustTagListHeight(mealPlanFragment.binding.atTagLv)
                    }
                    if (mealPlanFragment.binding.hashTagLv.visibility == View.VISIBLE) {
                        mealPlanFragment.adjustTagListHeight(mealPlanFragment.binding.hashTagLv)
                    }
                }
            }
        }
    }
}
