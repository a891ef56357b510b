/*
 * Opens the height bottom sheet. The stored height, kept in inches, is converted to the unit
 * shown. It is then split into a whole-part value and a fraction-part value, which seed two int
 * states. Both states go to HeightPickerContent for editing and to AdvancedSettingsAction, which
 * acts as the done callback. The states are seeded once inside keyless remember blocks, so later
 * changes to heightData do not reset a selection in progress. wholeValues and fractionValues set
 * the wheel ranges for each unit.
 */
package com.selrovan.account.myprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import bottomsheet.CustomBottomSheetContent
import com.evdanor.itb.common.db.enums.HeightUnit
import com.selrovan.account.R
import com.selrovan.account.advanced.AdvancedSettingsAction
import app.callbacks2.roundToDecimals
import kotlin.math.roundToInt

@Composable
fun showHeightPicker(
        modifier: Modifier,
    heightData: () -> HeightData,
    onCancelClicked: SheetCloseAction,
    onDoneClicked: ProfileFieldSelectedAction,
) {
    // Without a stored height the pickers start from 65 in (63 in when shown in cm).
    val wholePartState = remember {
            val data = heightData()
        // This is an index into wholeValues, found by subtracting the list's first value. For
        // example, 70.3 in gives 30, which maps to 70. In cm, 70.0 in becomes 177.8 and gives 77,
        // which maps to 177. In feet, 70 / 12 is 5.83 and gives 1, which maps to 5.
        val wholePartSelected =
            when (data.unit) {
                HeightUnit.INCHES ->
                    (if (data.heightInch == 0.0) 65.0 else data.heightInch.roundToDecimals(1)).toInt() - 40
                HeightUnit.CENTIMETERS ->
                    ((if (data.heightInch == 0.0) 63.0 else data.heightInch.roundToDecimals(1)) * 2.54).toInt() - 100
                HeightUnit.FEET_AND_INCHES ->
                    ((if (data.heightInch == 0.0) 65.0 else data.heightInch.roundToDecimals(1)) / 12).toInt() - 4
            }
        // Out-of-range heights are clamped to the list ends, so 95 in becomes index 50, which is
        // 90.
        mutableIntStateOf(wholeValues(data).let { it[wholePartSelected.coerceIn(0, it.lastIndex)] })
    }
    val fractionPartState = remember {
        val data = heightData()
        val fractionPartSelected =
            when (data.unit) {
                // For positive heights, each branch gives an index already inside fractionValues,
                // so no clamp follows. For example, 70.3 in gives 3 tenths. In cm, 177.8 becomes
                // 177800, then 1778, then 8. For feet and inches, 70 % 12 is 10 inches.
                HeightUnit.INCHES -> {
                    val inches = if (data.heightInch != 0.0) data.heightInch.roundToDecimals(1) else 65.0
                    ((inches - inches.toInt()) * 10).roundToInt()
                }
                HeightUnit.CENTIMETERS -> {
                    val cm = 2.54 * (if (data.heightInch != 0.0) data.heightInch.roundToDecimals(1) else 63.0)
                    (cm * 1000).roundToInt() / 100 % 10
                }
                HeightUnit.FEET_AND_INCHES ->
                    ((if (data.heightInch != 0.0) data.heightInch.roundToDecimals(1) else 65.0) % 12).toInt()
            }
        mutableIntStateOf(fractionValues(data)[fractionPartSelected])
    }

    CustomBottomSheetContent(
        stringResource(R.string.cancel),
        stringResource(R.string.done),
        stringResource(R.string.height_title),
        onCancelClicked,
        remember(heightData, onDoneClicked) {
            AdvancedSettingsAction(
                onDoneClicked,
                heightData,
                wholePartState,
                fractionPartState)
        },
    ) {
        HeightPickerContent(
            modifier = modifier,
            heightDataProvider = heightData,
            wholePartState = wholePartState,
            fractionPartState = fractionPartState)
    }
}

/**
 * The ranges are 40 to 90 inches, 100 to 225 cm, or 4 to 7 feet.
 */
fun wholeValues(heightData: HeightData): List<Int> =
    when (heightData.unit) {
        HeightUnit.INCHES -> (40 until 91).toList()
        HeightUnit.CENTIMETERS -> (100 until 226).toList()
        HeightUnit.FEET_AND_INCHES -> (4 until 8).toList()
    }

fun fractionValues(heightData: HeightData): List<Int> =
    when (heightData.unit) {
        HeightUnit.INCHES, HeightUnit.CENTIMETERS -> (0 until 10).toList()
        HeightUnit.FEET_AND_INCHES -> (0 until 12).toList()
    }
