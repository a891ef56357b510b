package com.evdanor.itb.business.ui.home

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import graphics.ColorHelper
import io.rmiri.skeleton.SkeletonViewGroup

/**
 * One listener serves two view kinds. Mode 0 expects a LottieAnimationView, and any other mode
 * expects a SkeletonViewGroup. A mismatched view throws ClassCastException at the cast.
 */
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
            // The Lottie view is hidden on both end and cancel, so an interrupted animation does
            // not leave it visible.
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
                with(view as SkeletonViewGroup) {
                    val maskCoverDrawablePosition = position
                    // can/can't draw, using for finish animation
                    if (isCanDrawFinishState) {
                        setupFinishingAnimation()
                    }

                    // On the last loop, finish at once when skeletonModel.o is 0. Otherwise enable
                    // the finish state and swap the gradient, so the check above finishes on the
                    // next repeat.
                    if (isLastLoopAnimation) {
                        if (skeletonModel.o == 0) {
                            setupFinishingAnimation()
                        } else {
                            isLastLoopAnimation = false
                            isCanDrawFinishState = true
                            gradientColors = intArrayOf(
                                ColorHelper.applyAlpha(0f, skeletonModel.j),
                                skeletonModel.k, skeletonModel.j,
                            )
                        }
                    }
                }
            }
        }
    }
    private fun ignoreRepeat(animation: Animator) {
    }
}
