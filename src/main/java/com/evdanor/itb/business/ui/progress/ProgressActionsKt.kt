/*
 * Draws a full-width column of three 60dp rows for tracking weight, food and activity, each a 24dp
 * tinted icon followed by a label in the same tint. Tapping anywhere across a row's width invokes
 * the matching ProgressSheetAction, so each action must be usable as a `() -> Unit`. The
 * composable holds no state and performs no navigation itself; all behaviour comes from the three
 * callbacks the caller passes in.
 */
@file:JvmName("ProgressActionsKt")

package com.evdanor.itb.business.ui.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evdanor.itb.business.R
import com.selrovan.compose.widgets.spacerWidth
import theme2.AppTypography2
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

@Composable
fun ProgressActions(
    modifier: Modifier = Modifier,
    weightAction: ProgressSheetAction,
    foodAction: ProgressSheetAction,
    activityAction: ProgressSheetAction
) {
    // All three labels share this one style, so the rows differ only in icon, text and tint
    // colour.
    val textStyle = AppTypography2.title4

    // The caller's modifier comes first so its sizing or padding wraps everything below it. The
    // background is applied before the 20dp horizontal padding, so the inset strips are painted
    // too and only the rows are pushed inward.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.currentQuabetroColors.viewBackground)
            .padding(horizontal = 20.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 60dp height with fillMaxWidth makes the tap target the whole row strip,
        // because clickable sits after both in the chain.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clickable(onClick = weightAction),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // ContentScale.Inside shrinks a drawable larger than the 24dp box but never enlarges a
            // smaller one. The tint replaces the drawable's own colours so the icon matches the
            // label.
            Image(
                painter = painterResource(R.drawable.vec_weigh_in),
                contentDescription = "Share to community icon",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Inside,
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(ThemeDefaults.successGreen)
            )

            // Fixed gap between the icon and the label; the rows below use the same value so their
            // labels line up vertically.
            spacerWidth(width = 16.0)

            Text(
                text = stringResource(R.string.progress_action_track_weight),
                style = textStyle,
                color = ThemeDefaults.successGreen,
            )
        }

        // The food row repeats the weight row's layout and changes only the callback, the
        // drawable, the label and the colour (outlineGray).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clickable(onClick = foodAction),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.ic_cutlery),
                contentDescription = "Share to community icon",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Inside,
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(ThemeDefaults.outlineGray)
            )

            spacerWidth(width = 16.0)

            Text(
                text = stringResource(R.string.progress_action_track_food),
                style = textStyle,
                color = ThemeDefaults.outlineGray
            )
        }

        // The activity row follows the same layout, tinted infoBlue and wired to activityAction.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clickable(onClick = activityAction),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.ic_tracker_activity),
                contentDescription = "Share to community icon",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Inside,
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(ThemeDefaults.infoBlue)
            )

            spacerWidth(width = 16.0)

            Text(
                text = stringResource(R.string.progress_action_track_activity),
                style = textStyle,
                color = ThemeDefaults.infoBlue
            )
        }
    }
}
