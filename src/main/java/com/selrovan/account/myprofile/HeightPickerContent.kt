/*
 * Renders the height selector as one row of four equal-width cells: a wheel for the whole part, a
 * separator label, a wheel for the fraction part, and a unit label. Each wheel's items come from
 * wholeValues or fractionValues for the current unit, turned into strings. A pick is parsed back
 * to Int and written into the caller-owned MutableIntState, so the caller reads the chosen height
 * from those two states. The labels follow the unit: "." and "in" or "cm" for the decimal units,
 * "ft" and "in" for feet and inches.
 */
package com.selrovan.account.myprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.db.enums.HeightUnit
import theme2.AppTypography2
import theme2.currentQuabetroColors
import wheel.WheelPicker

@Composable
fun HeightPickerContent(
    modifier: Modifier,
    heightDataProvider: () -> HeightData,
    wholePartState: MutableIntState,
    fractionPartState: MutableIntState,
) {

    Row(
        modifier
            .padding(horizontal = 20.dp)
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The change lambda is remembered without keys, so it keeps writing to the first state
        // object it captured. The caller must therefore pass the same state on every
        // recomposition. toInt cannot fail here because every item is an Int turned into a string.
        WheelPicker(
            modifier = Modifier.weight(0.25f),
            data = wholeValues(heightDataProvider()).map { it.toString() },
            selected = wholePartState.intValue.toString(),
            onValueChanged = remember { { _: Int, item: String -> wholePartState.intValue = item.toInt() } },
        )
        Text(
            text = when (heightDataProvider().unit) {
                HeightUnit.INCHES, HeightUnit.CENTIMETERS -> "."
                HeightUnit.FEET_AND_INCHES -> "ft"
            },
            modifier = Modifier.weight(0.25f),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = AppTypography2.body1,
        )
        WheelPicker(
            modifier = Modifier.weight(0.25f),
            data = fractionValues(heightDataProvider()).map { it.toString() },
            selected = fractionPartState.intValue.toString(),
            onValueChanged = remember { { _: Int, item: String -> fractionPartState.intValue = item.toInt() } },
        )
        Text(
            text = when (heightDataProvider().unit) {
                HeightUnit.INCHES, HeightUnit.FEET_AND_INCHES -> "in"
                HeightUnit.CENTIMETERS -> "cm"
            },
            modifier = Modifier.weight(0.25f),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = AppTypography2.body1,
        )
    }
}
