/*
 * Builds a Compose summary row from a single MacrosRingData value. Every column stacks a centred
 * number over a 60 dp chart, with a caption below it. The donut uses only the macro values, while
 * every plain ring takes its colour from ThemeDefaults instead of currentQuabetroColors.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors
import app.callbacks2.roundToDecimals

/**
 * A four-column row of nutrition summaries: total calories over a donut chart
 * of protein, carbs and fat, then protein, carbs and fat each inside a full
 * ring. Each column has its title underneath.
 */
@Composable
fun MacroSummary(modifier: Modifier, data: MacrosRingData) {
    // Columns keep their natural width; only the spacers between them take weight, so the leftover
    // width is split evenly into the three gaps.
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Children of a Box are drawn in order, so the text declared after the chart appears
            // on top of it, centred in the same 60 dp square.
            Box(modifier = Modifier.size(60.dp), contentAlignment = Alignment.Center) {
                // The donut gets only protein, carbs and fat, so its segments do not depend on
                // data.calories.
                DonutChart.drawDonut(modifier = Modifier.size(60.dp), data = CaloriesRingData(data.protein, data.carbs, data.fat))
                // Calories show a bare rounded number, while the macro columns append a "g"
                // suffix.
                Text(text = data.calories.roundToDecimals(1).toString(),
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                    style = AppTypography2.display5)
            }
            // Only the calories caption is uppercased. Kotlin's uppercase() uses the invariant
            // locale, so this casing does not change with the device language.
            Text(modifier = Modifier.padding(top = 10.dp),
                text = stringResource(R.string.calories).uppercase(),
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.overline1)
        }
        // Each spacer has weight 1f, so the three gaps always end up equal in width.
        Spacer(modifier = Modifier.weight(1f))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.size(60.dp), contentAlignment = Alignment.Center) {
                // A 0f to 360f range draws a closed ring behind the protein value. The ring
                // colour's value is passed as a Long.
                ArcCanvas.drawArc(Modifier.size(60.dp), ThemeDefaults.overlayBlack.value.toLong(), 0f, 360f, 1f, currentComposer, 0, 4)
                Text(text = "${data.protein.roundToDecimals(1)}g",
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                    style = AppTypography2.display5)
            }
            // This caption keeps the casing of its string resource.
            Text(modifier = Modifier.padding(top = 10.dp),
                text = stringResource(R.string.protein),
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.overline1)
        }
        Spacer(modifier = Modifier.weight(1f))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.size(60.dp), contentAlignment = Alignment.Center) {
                // The carbs ring is the same closed ring, drawn in ThemeDefaults.errorRed.
                ArcCanvas.drawArc(Modifier.size(60.dp), ThemeDefaults.errorRed.value.toLong(), 0f, 360f, 1f, currentComposer, 0, 4)
                Text(text = "${data.carbs.roundToDecimals(1)}g",
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                    style = AppTypography2.display5)
            }
            Text(modifier = Modifier.padding(top = 10.dp),
                text = stringResource(R.string.carbs),
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.overline1)
        }
        Spacer(modifier = Modifier.weight(1f))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.size(60.dp), contentAlignment = Alignment.Center) {
                // The fat ring is the same closed ring, drawn in ThemeDefaults.infoBlue.
                ArcCanvas.drawArc(Modifier.size(60.dp), ThemeDefaults.infoBlue.value.toLong(), 0f, 360f, 1f, currentComposer, 0, 4)
                Text(text = "${data.fat.roundToDecimals(1)}g",
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                    style = AppTypography2.display5)
            }
            // The fat caption ends the row with no spacer after it, so the last column sits flush
            // with the right edge.
            Text(modifier = Modifier.padding(top = 10.dp),
                text = stringResource(R.string.fat),
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.overline1)
        }
    }
}
