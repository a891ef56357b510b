/*
 * Drives a two-stage spin by writing each animation frame into a shared MutableState, which any
 * composable reading it follows.
 */
package com.quabetro.streaks.currentstreak

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Job from launch is discarded, so only cancelling this scope stops the spin.
 */
internal fun CoroutineScope.launchRotationAnimation(rotation: MutableState<Float>) {
  this.launch {
    animateRotation(rotation)
  }
}

/**
 * Because animate suspends until finished, the stages run in order: 500 ms from 0 back to -90
 * degrees, then 1000 ms forward through 450 degrees to 360.
 */
private suspend fun animateRotation(rotation: MutableState<Float>) {
  val firstStepDuration = 500
  val firstStepEasing = CubicBezierEasing(0.18f, 0.41f, 0.69f, 1f)
  animate(
    initialValue = 0f,
    targetValue = -90f,
    block = { value, _ -> // Use `_` for velocity as it's not used
      rotation.value = value
    },
    animationSpec = tween(firstStepDuration, easing = firstStepEasing),
  )

  val secondStepDuration = 1000
  val secondStepEasing = CubicBezierEasing(0.13f, 0.74f, 0.43f, 1f)
  animate(
    initialValue = -90f,
    targetValue = 360f,
    block = { value, _ -> // Use `_` for velocity as it's not used
      rotation.value = value
    },
    animationSpec = tween(secondStepDuration, easing = secondStepEasing),
  )
}
