/*
 * Shows the streak length as caption text in a top-aligned row, followed by a small red dot while
 * the state's newStreak flag is set. It ends with a 4-unit spacer. Content reads badgeState.value
 * during composition, so the count and the dot recompose whenever the state changes. Because it
 * extends AnimatedVisibilityScope, it can only be called inside an AnimatedVisibility content
 * block.
 */
package com.quabetro.streaks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.intSpacerWidth
import theme2.AppTypography2
import theme2.ThemeDefaults

class BadgeCountContent(private val badgeState: State<StreaksViewState>) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            // Converts the integer length to a string directly, so 0 is shown as "0" rather than
            // being hidden.
            Text(text = "${badgeState.value.length}", color = ThemeDefaults.primaryDark,
                style = AppTypography2.caption1)
            // Dot marking a newly reached badge
            if (badgeState.value.newStreak) Canvas(Modifier.size(4.dp)) { drawCircle(Color.Red) }
            intSpacerWidth(4)
        }
    }
}
