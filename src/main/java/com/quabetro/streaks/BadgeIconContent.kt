package com.quabetro.streaks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Holds the State rather than a snapshot value, so each recomposition sees the latest badge.
 */
class BadgeIconContent(private val badgeState: State<StreaksViewState>)
{
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Shows the current badge's drawable at a fixed 20dp, scaled with Fit so the whole image
        // stays visible. The image changes as soon as currentBadge changes in the state.
        Image(painterResource(badgeState.value.currentBadge.imageRes),
            contentDescription = "Badge icon", modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit)
    }
}
