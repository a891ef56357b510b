package com.quabetro.spoonacular.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import theme.AppTheme

/**
 * Renders the Lottie animation of [lottieComposition] on the theme's view background.
 */
internal class LottieAnimationContent(
    @JvmField val lottieComposition: LottieCompositionResultImpl,
) : Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        composer: Composer?,
        composeFlags: Int,
    ) {
        // LottieAnimation accepts a null composition and draws nothing until
        // lottieComposition.value is loaded.
        LottieAnimation(
            composition = lottieComposition.value,
            modifier = Modifier
                .background(color = AppTheme.colors().viewBackground)
                .width(200.dp)
                .height(170.dp),
        )
    }
}
