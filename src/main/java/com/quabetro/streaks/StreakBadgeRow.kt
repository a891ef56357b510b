/*
 * Draws every badge except the last declared one as a 20dp icon with 5dp of horizontal padding.
 * Badges up to and including currentBadge are fully opaque, and all later ones are dimmed to 0.2.
 * When animateNext is true, the badge equal to currentBadge.nextBadge instead pulses between 1 and
 * 0.2. The pulse comes from an infinite transition that runs on every composition, so it keeps
 * going even when no badge uses it.
 */
package com.quabetro.streaks

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object StreakBadgeRow {
    @Composable
    fun renderBadges(modifier: Modifier = Modifier, currentBadge: StreakBadge,
                     animateNext: Boolean = false) {
        // The transition is remembered across recompositions, so the pulse phase does not restart
        // when the row recomposes.
        val infiniteTransition = rememberInfiniteTransition()
        // Fades from 1 to 0.2 over 2000ms and then back with Reverse, giving a 4-second full
        // cycle.
        val alpha by infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = 0.2f,
                animationSpec = infiniteRepeatable(tween(2000), RepeatMode.Reverse)
        )
        Row(modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Every badge except the last one
            StreakBadge.values().slice(0 until StreakBadge.values().size - 1).forEach { streakBadge ->
                val animatedAlpha = when {
                    // Enum comparison follows declaration order. For example, if currentBadge is
                    // the third declared badge, the first three icons are drawn at full opacity.
                    streakBadge <= currentBadge -> 1f
                    // Only pulses when the caller asks for it; otherwise the next badge falls
                    // through to the dimmed 0.2 like the others.
                    streakBadge == currentBadge.nextBadge && animateNext -> alpha
                    else -> 0.2f
                }
                Image(painterResource(streakBadge.imageRes), contentDescription = "Streak badge",
                    modifier = Modifier.padding(horizontal = 5.dp).size(20.dp)
                        .alpha(animatedAlpha),
                    contentScale = ContentScale.Fit)
            }
        }
    }
}
