/*
 * Hides a Lottie animation view once its animation finishes or is cancelled, when built with mode
 * 0. For any other mode every callback does nothing, and start and repeat callbacks do nothing in
 * either mode.
 */
package com.evdanor.itb.business.ui.home

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class AnimatorSkeletonListener(val view: View, val mode: Int) : Animator.AnimatorListener {

    private fun ignoreStart(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            // The cast throws if a mode-0 listener is given a view that is not a
            // LottieAnimationView.
            0 -> { (view as LottieAnimationView).visibility = View.GONE }
            else -> {}
        }
    }

    private fun ignoreEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            0 -> { (view as LottieAnimationView).visibility = View.GONE }
            else -> {}
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
       when (mode) {
            0 -> {}
            else -> {
            }
        }
    }
    private fun ignoreRepeat(animation: Animator) {
    }
}
