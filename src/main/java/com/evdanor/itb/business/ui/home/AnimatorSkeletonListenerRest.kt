// AnimatorSkeletonListener's repeat branch for mode 1, a copy of the Skeleton library's own shimmer listener
// (io.rmiri.skeleton, which no registry serves): the stand-in SkeletonViewGroup in stubs/ draws no shimmer and holds
// no position, isCanDrawFinishState, isLastLoopAnimation, setupFinishingAnimation, skeletonModel or gradientColors, and
// graphics.ColorHelper stands nowhere. Not compiled (sources-out.txt).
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
