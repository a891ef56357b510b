/*
 * Shows a picker once an animation finishes, with kind choosing the owner. For 0, target is a
 * PersonalInfoPicker and its wheelPicker is shown. For any other value, target is a
 * TrackFirstFoodServingFragment: its servingPicker is shown and its track button is removed.
 */
package com.evdanor.itb.business.ui.onboarding

import android.view.View
import android.view.animation.Animation

class FoodServingAnimationListener(
    val target: Any,
    val kind: Int
) : Animation.AnimationListener {
    private fun onStartIgnored(animation: Animation) {}
    private fun onEndIgnored(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}

    /**
     * Only the end callback acts. A target whose type doesn't match kind fails here with a
     * ClassCastException.
     */
    override fun onAnimationEnd(animation: Animation) {
        when (kind) {
            0 -> (target as PersonalInfoPicker).wheelPicker.visibility = View.VISIBLE
            else ->{
                val companionFactory = TrackFirstFoodServingFragment.Companion
                val fragment = target as TrackFirstFoodServingFragment
                fragment.servingPicker.visibility = View.VISIBLE
                fragment.binding.btnTrack.visibility = View.GONE
            }
        }
    }
}
