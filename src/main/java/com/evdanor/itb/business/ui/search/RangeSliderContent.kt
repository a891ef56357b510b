/*
 * Shows a label with the current bounds above a two-thumb slider, and both read one shared
 * MutableState. Dragging writes a new range back into that state, which recomposes the label, and
 * the state's creator reads the same object.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SliderDefaults
import androidx.compose.material.RangeSlider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdanor.itb.business.R
import ranges.FloatValueRange
import theme2.AppTypography2 as AppTextStyles
import theme2.ThemeDefaults as AppColors

class RangeSliderContent(
    val minValue: Float,
    val maxValue: Float,
    val steps: Int,
    val rangeState: MutableState<ClosedFloatingPointRange<Float>>
) {

    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // Each bound is truncated by toInt for display, so a range of 12.7 to 48.9 shows as 12 and
        // 48.
        Text(
            text = stringResource(
                R.string.fmt_bites_range,
                rangeState.value.start.toInt(),
                rangeState.value.endInclusive.toInt()
            ),
            modifier = Modifier.padding(top = 16.dp, bottom = 25.dp),
            style = AppTextStyles.title1.copy(
                color = if (MaterialTheme.colors.isLight) AppColors.lightPrimary else AppColors.surfaceLight,
                fontSize = 20.sp,
                background = Color.Transparent,
            )
        )

        // onValueChange copies each new range into a FloatValueRange and is remembered without
        // keys, so it is created once. steps counts the stops between the ends: minValue 0,
        // maxValue 100 and steps 9 snap the thumbs to 0, 10, 20 up to 100, and steps 0 gives a
        // continuous slider.
        RangeSlider(
            value = rangeState.value,
            onValueChange = remember { { x: ClosedFloatingPointRange<Float> -> rangeState.value = FloatValueRange(x.start, x.endInclusive) } },
            modifier = Modifier.padding(
                start = 38.dp,
                top = 0.dp,
                end = 38.dp,
                bottom = 60.dp
            ),
            valueRange = minValue..maxValue,
            steps = steps,
            colors = SliderDefaults.colors(
                activeTrackColor = AppColors.outlineGray,
                inactiveTrackColor = AppColors.onPrimaryText,
                activeTickColor = Color.Transparent
            )
        )
    }
}
