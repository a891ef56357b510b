/*
 * Runs in a coroutine. If the view model allows it, it makes the water goal feedback view visible
 * and plays its animation; otherwise nothing changes.
 */
package com.evdanor.itb.business.ui.home

import android.view.View

internal suspend fun showWaterGoalFeedback(fragment: HomeTrackerScrollFragment) {
    if (fragment.homeViewModel.shouldShowWaterGoalFeedback()) {
        val view = fragment.waterGoalFeedbackView
        view.visibility = View.VISIBLE
        view.playAnimation()
    }
}
