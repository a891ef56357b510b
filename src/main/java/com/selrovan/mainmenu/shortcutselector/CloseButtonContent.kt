/*
 * Draws the trailing close control for a row: a tinted close icon normally, or a one-shot Lottie
 * removal animation once showRemoveAnimation turns true. The class is itself a composable function
 * of RowScope, so it can be passed wherever row content is expected. The caller starts a removal
 * by setting the shared MutableState, and onClick runs only after the animation's progress reaches
 * 1, so the item disappears after the effect has played.
 */
package com.selrovan.mainmenu.shortcutselector

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selrovan.compose.widgets.ActionCallback
import com.selrovan.mainmenu.R
import androidx.compose.material.MaterialTheme
import theme2.currentQuabetroColors

class CloseButtonContent(
    val onClick: ActionCallback,
    val showRemoveAnimation: MutableState<Boolean>
    ) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Reading the state's value during composition subscribes this content to it, so flipping
        // the flag recomposes and swaps the icon for the animation.
        if(showRemoveAnimation.value) {
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.remove_shortcut_poof)
            )
            // This progress is tracked apart from the animation drawn below and is used only to
            // detect completion. It climbs from 0 to 1 over one run, and each new value recomposes
            // this block.
            val progress = animateLottieCompositionAsState(composition = composition)
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(20.dp),
                isPlaying = showRemoveAnimation.value,
                iterations = 1,
            )
            // the callback fires once the removal animation has finished
            if(progress.value ==1f) {
                // Keyed on Unit, the effect launches once when this branch enters composition at
                // progress 1, so later recompositions do not call onClick again.
                LaunchedEffect(Unit) {
                    onClick.invoke()
                }
            }
        } else {
            // Shown whenever no removal is in progress.
            Image(
                painter = painterResource(id = R.drawable.ic_close_thin),
                contentDescription = "Close button",
                modifier = Modifier
                    .size(20.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.currentQuabetroColors.iconColor)
            )
        }
    }

}
