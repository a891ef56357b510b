/*
 * Plays a Lottie composition in a 16dp box, looping without end, inside an AnimatedVisibility
 * block.
 */
package com.quabetro.streaks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants

class LottieAnimationContent(private val compositionResult: LottieCompositionResult) {
    @Composable
    fun AnimatedVisibilityScope.Content() =
            LottieAnimation(compositionResult.value, modifier = Modifier.size(16.dp),
                iterations = LottieConstants.IterateForever)
}
