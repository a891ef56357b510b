/*
 * Builds a static help screen that explains streaks, gems and how to hide the streak display. A
 * header box centres an illustration and pins a close button to its top-end corner. Below it, a
 * single column stacks headings and body texts, with a gems label and badge row placed side by
 * side. The composable keeps no state: its only interaction, the close button, hands the click to
 * the caller's onCloseClicked. Every text uses the theme's primary text color.
 */
package app.compose.close

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.streaks.R
import com.quabetro.streaks.StreakBadge
import com.quabetro.streaks.StreakBadgeRow
import com.selrovan.compose.widgets.intSpacerHeight
import com.selrovan.compose.widgets.intSpacerWidth
import theme2.AppTypography2
import theme2.currentQuabetroColors

/**
 * The caller owns dismissal through onCloseClicked. The caller's modifier is applied before the
 * 20.dp padding, so any size or background it sets wraps the padded content.
 */
@Composable
fun StreakHelpContent(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The box fills the width so that the image's Center and the button's TopEnd are measured
        // against the whole column width. Each child's own align overrides the box's TopStart
        // default.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_streak_help),
                contentDescription = "Streak's Help",
                modifier = Modifier
                    .size(width = 180.dp, height = 129.dp)
                    .align(Alignment.Center)
            )
            // Elevation, background and content padding are all cleared so the button shows only
            // the icon, with no shadow or filled shape. With the default inner padding removed,
            // the icon sits centred in the 40.dp square instead of being squeezed.
            Button(
                onClick = onCloseClicked,
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.TopEnd),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close button",
                    tint = MaterialTheme.currentQuabetroColors.primaryTextColor
                )
            }
        }

        // The same integer spacer height of 10 separates every block in the column, which keeps
        // the vertical spacing uniform.
        intSpacerHeight(height = 10)

        Text(
            text = stringResource(id = R.string.welcome_to_streaks),
            style = AppTypography2.heading2,
            color = MaterialTheme.currentQuabetroColors.primaryTextColor
        )

        intSpacerHeight(height = 10)

        Text(
            text = stringResource(id = R.string.how_it_works),
            style = AppTypography2.subtitle1,
            color = MaterialTheme.currentQuabetroColors.primaryTextColor
        )

        intSpacerHeight(height = 10)

        Text(
            text = stringResource(id = R.string.how_it_works_msg),
            style = AppTypography2.body1,
            color = MaterialTheme.currentQuabetroColors.primaryTextColor
        )

        intSpacerHeight(height = 10)

        // With Alignment.Top, the label and the badges share a top edge even if the badge row is
        // taller than the text.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.gems),
                style = AppTypography2.subtitle1,
                color = MaterialTheme.currentQuabetroColors.primaryTextColor
            )
            intSpacerWidth(width = 8)
            // The current badge is the constant HUNDRED_DAYS rather than anything read from user
            // data, so the help screen renders the same badge state every time.
            StreakBadgeRow.renderBadges(
                currentBadge = StreakBadge.HUNDRED_DAYS
            )
        }
        intSpacerHeight(height = 10)

        Text(
            text = stringResource(id = R.string.gems_msg),
            style = AppTypography2.body1,
            color = MaterialTheme.currentQuabetroColors.primaryTextColor
        )

        intSpacerHeight(height = 10)

        // The section on hiding the streak display is the last block, and no spacer follows it, so
        // the column ends flush with the body text.
        Text(
            text = stringResource(id = R.string.hiding_it),
            style = AppTypography2.subtitle1,
            color = MaterialTheme.currentQuabetroColors.primaryTextColor
        )

        intSpacerHeight(height = 10)

        Text(
            text = stringResource(id = R.string.hiding_msg),
            style = AppTypography2.body1,
            color = MaterialTheme.currentQuabetroColors.primaryTextColor
        )

    }
}
