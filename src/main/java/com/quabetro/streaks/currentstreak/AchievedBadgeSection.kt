/*
 * Renders one text block announcing a completed streak badge. It shows a subtitle-styled title
 * followed by a body-styled message that includes the badge's day count, both in the theme's
 * primary text color.
 */
package com.quabetro.streaks.currentstreak

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.quabetro.streaks.R
import com.quabetro.streaks.StreakBadge
import theme2.AppTypography2
import theme2.currentQuabetroColors

public object AchievedBadgeSection {
    @JvmStatic
    @Composable
    public fun showAchievedBadge(modifier: Modifier.Companion = Modifier, achievedBadge: StreakBadge) {
        // A single Text with an annotated string keeps both styled spans in one layout, so they
        // wrap together and share the 20 dp horizontal padding.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = AppTypography2.subtitle1.copy(
                        color = MaterialTheme.currentQuabetroColors.primaryTextColor
                    ).toSpanStyle()
                ) {
                    // The title and message are appended back to back. Any space or line break
                    // between them has to come from the string resources themselves.
                    append(stringResource(R.string.streak_completed_title))
                }
                withStyle(
                    style = AppTypography2.body1.copy(
                        color = MaterialTheme.currentQuabetroColors.primaryTextColor
                    ).toSpanStyle()
                ) {
                    // The day count is converted to a string before formatting, so a 7-day badge
                    // fills the message's argument with "7".
                    append(stringResource(R.string.streak_completed_message, achievedBadge.days.toString()))
                }
            },
            modifier = modifier.padding(horizontal = 20.dp),
        )
    }
}
