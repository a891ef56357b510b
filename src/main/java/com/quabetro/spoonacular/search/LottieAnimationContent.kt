/*
 * Holds a composition load result and draws its Lottie animation in a fixed 200 by 170 dp area.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import theme2.currentQuabetroColors

/**
 * Renders the Lottie animation of [lottieComposition] on the theme's view background.
 */
internal class LottieAnimationContent(
    @JvmField val lottieComposition: LottieCompositionResult,
) {

    @Composable
    operator fun invoke() {
        // lottieComposition.value stays null until loading finishes; until then no animation
        // frames are drawn, but the sized background still appears, so the layout does not jump
        // when the composition arrives.
        LottieAnimation(
            composition = lottieComposition.value,
            modifier = Modifier
                .background(color = MaterialTheme.currentQuabetroColors.viewBackground)
                .width(200.dp)
                .height(170.dp),
        )
    }
}
