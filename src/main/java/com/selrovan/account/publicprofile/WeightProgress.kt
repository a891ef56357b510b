/*
 * Draws a weight-progress card: a header row with a unit-labelled title and an optional details
 * button, then a rounded panel with the current weight, a progress bar and start and goal labels.
 * Two pieces of mutable state hold measured pixel widths, of the bar and of the current-weight
 * text, and layout callbacks write them. Derived states turn those widths and the progress value
 * into the text's start padding and the bar's drawing, so a layout pass can trigger another
 * composition or redraw. Every weight and flag is re-read from the supplier through
 * `data.invoke()` at each use.
 */
package com.selrovan.account.publicprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.callbacks.WeightStatsSupplier
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.selrovan.account.R
import com.selrovan.account.advanced.AdvancedSettingsAction
import com.selrovan.account.myprofile.DeferredAction
import theme2.AppTypography2
import theme2.currentQuabetroColors
import theme2.ThemeDefaults
import app.util.AppUtils
import java.util.Locale

@Composable
fun WeightProgress(
    modifier: Modifier = Modifier,
    data: WeightStatsSupplier,
    onSeeDetailsClicked: () -> Unit
) {
    val density = LocalDensity.current
    // Measured widths of the progress bar and of the current value text
    val progressBarWidth = remember { mutableDoubleStateOf(100.0) }
    // Both widths are in pixels, matching `size.width` below, and the defaults 100.0 and 20.0
    // apply only until the first layout pass reports real sizes.
    val valueTextWidth = remember { mutableDoubleStateOf(20.0) }

    // Remembered without keys, so this derived state keeps the `data` supplier captured in the
    // first composition even if a different one is passed later; the same holds for the padding
    // below.
    val progress = remember { derivedStateOf(DeferredAction(data, 4)) }
    // Horizontal offset that keeps the current value text above its spot on the bar
    val imagePadding by remember {
        // Gets density, both measured widths and the progress state, so it re-evaluates whenever a
        // layout callback writes a new width.
        derivedStateOf(AdvancedSettingsAction(density, progressBarWidth, progress, valueTextWidth, 4))
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Absolute.SpaceBetween
        ) {
            // Uppercasing with `Locale.ROOT` keeps the unit label the same on every device locale,
            // for example avoiding the Turkish dotless-i mapping.
            Text(
                text = stringResource(
                    R.string.progress_value,
                    stringResource(data.invoke().weightUnit.weightTitleRes).uppercase(Locale.ROOT)
                ),
                style = AppTypography2.subtitle2,
                color = MaterialTheme.currentQuabetroColors.secondaryTextColor,
            )
            // With the button hidden, the row holds only the title, and `SpaceBetween` leaves it
            // at the start.
            if (data.invoke().showSeeDetails) {
                TextButton(
                    onClick = onSeeDetailsClicked,
                    content = { with(SeeDetailsButtonContent) { invoke() } }
                )
            }
        }

        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.currentQuabetroColors.componentBackground)
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp, bottom = 23.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // When no current weight exists, the start weight shows instead, so a new profile
            // displays its starting value above the bar.
            Text(
                text = AppUtils.formatWeightValue(
                    data.invoke().currentWeight ?: data.invoke().startWeight,
                    data.invoke().weightUnit
                ),
                modifier = Modifier
                    .padding(start = imagePadding as Dp)
                    .onGloballyPositioned {
                        // The width is measured inside the start padding, so it is the text's own
                        // width and does not grow with the offset; that keeps the width-to-padding
                        // feedback from feeding on itself.
                        valueTextWidth.doubleValue = it.size.width.toDouble()
                    },
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = AppTypography2.display4
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(5.dp))
                    .onGloballyPositioned {
                        // Measured on the full-width box, so this is the panel's inner width after
                        // its 20 dp horizontal padding.
                        progressBarWidth.doubleValue = it.size.width.toDouble()
                    }
            ) {
                // An 8 dp track in the light surface colour sits under the image and shows through
                // wherever the image draws nothing.
                Box(
                    modifier = Modifier
                        .height(8.dp)
                        .fillMaxWidth()
                        .background(ThemeDefaults.surfaceLight)
                )
                // The drawing comes from `DispatchLambda` with the bar width and progress;
                // `drawWithCache` keeps that result until the size or any state read while
                // building it changes.
                Image(
                    painter = painterResource(id = R.drawable.progress_bar),
                    contentDescription = "Progress Bar",
                    modifier = Modifier
                        .fillMaxWidth()
                        .drawWithCache { DispatchLambda(9, progressBarWidth, progress).invoke(this) as DrawResult },
                    contentScale = ContentScale.FillWidth
                )
            }

            // The start weight sits under the left end of the bar and the goal weight under the
            // right end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = AppUtils.formatWeightValue(
                        data.invoke().startWeight,
                        data.invoke().weightUnit
                    ),
                    style = AppTypography2.display5,
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor
                )
                Text(
                    text = AppUtils.formatWeightValue(
                        data.invoke().goalWeight,
                        data.invoke().weightUnit
                    ),
                    style = AppTypography2.display5,
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor
                )
            }
        }
    }
}
