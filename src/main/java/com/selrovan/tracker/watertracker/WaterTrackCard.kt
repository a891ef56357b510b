/*
 * Draws a rounded water-tracking card: a left group with the unit icon, a label and a pencil for
 * editing the goal, and a right group with decrement and increment buttons around an animated
 * "current/goal" count. Clicks are not handled here; each one is forwarded to the matching
 * `WaterTrackActions` value the caller supplies. Callers use the public `WaterTrackCardDefault`,
 * which passes every argument through unchanged to the private `WaterTrackCard`.
 */
package com.selrovan.tracker.watertracker

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.selrovan.tracker.R
import theme2.AppTypography2.subtitle2
import theme2.AppTypography2.title2
import theme2.ThemeDefaults.outlineGray
import theme2.currentQuabetroColors
import app.tracker.callbacks.WaterTrackActions

/**
 * Stateless: the count, goal and unit come from the caller, so the shown number changes only when
 * the caller recomposes with a new `currentTrack`.
 */
@Composable
private fun WaterTrackCard(
    modifier: Modifier,
    currentTrack: Int,
    goal: Int,
    unit: WaterTrackUnit,
    onEditClicked: WaterTrackActions,
    onIncrementClicked: WaterTrackActions,
    onDecrementClicked:WaterTrackActions,
) {
    // The outer 20dp padding comes before `clip` and `background`, so it acts as a margin outside
    // the card; the 15dp padding comes after, so it insets the content inside the coloured area.
    Column(
        modifier = modifier
                .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.currentQuabetroColors.componentBackground)
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // `SpaceBetween` in a full-width row pushes the label group to the start and the counter
        // group to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The `when` has no `else`, so adding a new unit value breaks compilation until it
                // gets an icon here.
                val painterRes = when (unit) {
                    WaterTrackUnit.CUP -> R.drawable.ic_cup
                    WaterTrackUnit.BOTTLE -> R.drawable.ic_bottle
                    WaterTrackUnit.JUG -> R.drawable.ic_jug
                }
                Image(
                    painter = painterResource(painterRes),
                    contentDescription = "unit icon",
                )
                Text(
                    text = stringResource(R.string.water),
                    color = outlineGray,
                    style = subtitle2
                )
                // The clickable `Box` wraps only the pencil, so only the pencil opens goal editing
                // and the label text does not.
                Box(
                    modifier = Modifier
                        .clickable(onClick = { onEditClicked() }),
                    contentAlignment = Alignment.TopStart
                ) {
                    // `size(20.dp)` comes before `padding(4.dp)`, so the icon draws at 12dp inside
                    // a 20dp footprint.
                    Image(
                        painter = painterResource(R.drawable.ic_pencil),
                        contentDescription = "edit goal icon",
                        modifier = Modifier
                            .size(20.dp)
                            .padding(4.dp),
                        colorFilter = ColorFilter.tint(outlineGray)
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Zero elevation, a transparent background and zero content padding leave only the
                // supplied content visible.
                Button(
                    onClick = onDecrementClicked,
                    modifier = Modifier.defaultMinSize(minWidth = 20.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp
                    ),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                    contentPadding = PaddingValues(0.dp),
                    content = DecrementWaterButton
                )
                // Only `currentTrack` is animated; if it goes from 3 to 5, the text shows
                // intermediate values before settling on "5/goal", while `goal` changes at once.
                val animateTrack = animateIntAsState(
                    targetValue = currentTrack,
                    label = "water track animation"
                )
                Text(
                    text = "${animateTrack.value}/$goal",
                    modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                    color = outlineGray,
                    style = title2,
                )
                // The plural form is chosen by `goal`, not by the current count; with a goal of 8,
                // the word takes the form for 8 whatever the count is.
                Text(
                    text = pluralStringResource(unit.titleRes, goal),
                    modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                    color = outlineGray,
                    style = title2,
                )
                Button(
                    onClick = onIncrementClicked,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp
                    ),
                    modifier = Modifier.defaultMinSize(minWidth = 20.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                    contentPadding = PaddingValues(0.dp),
                    content = IncrementWaterButton
                )
            }
        }
    }
}



/**
 * Public entry point; only `modifier` has a default, so the caller must provide every value and
 * all three actions.
 */
@Composable
fun WaterTrackCardDefault(
    modifier: Modifier = Modifier,
    currentTrack: Int,
    goal: Int,
    unit: WaterTrackUnit,
    onEditClicked: WaterTrackActions,
    onIncrementClicked: WaterTrackActions,
    onDecrementClicked: WaterTrackActions,
) {
    WaterTrackCard(
        modifier = modifier,
        currentTrack = currentTrack,
        goal = goal,
        unit = unit,
        onEditClicked = onEditClicked,
        onIncrementClicked = onIncrementClicked,
        onDecrementClicked = onDecrementClicked
    )
}
