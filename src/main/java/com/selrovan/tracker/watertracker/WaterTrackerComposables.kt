package com.selrovan.tracker.watertracker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.datasource.cache.a_2
import com.evdanor.itb.business.ui.community.CommunityCallback
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.compose.R
import bottomsheet.BottomSheetLayout
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun WaterUnitItem(
    unit: WaterTrackUnit,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Background comes before padding so the padded area is filled; clickable comes after padding,
    // so only the area inside the padding responds to taps.
    Text(
        modifier = a_2.e(25, Modifier)
            .run {
                if (selected) {
                    background(ThemeDefaults.outlineGray)
                } else {
                    background(ThemeDefaults.surfaceLight)
                }
            }
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .clickable(onClick = onClick),
        text = stringResource(unit.descriptionRes),
        style = AppTypography2.button1,
        color = if (selected) {
            // Selected and unselected text each pick a separate light and dark color.
            MaterialTheme.currentQuabetroColors().selectByTheme(
                lightColor = ThemeDefaults.white,
                darkColor = ThemeDefaults.primaryDark
            )

        } else {
            MaterialTheme.currentQuabetroColors().selectByTheme(
                lightColor = ThemeDefaults.darkPrimary,
                darkColor = ThemeDefaults.borderGray
            )
        }
    )
}

@Composable
fun WaterGoalDialog(
    modifier: Modifier = Modifier,
    selectedUnit: WaterTrackUnit,
    goal: Int,
    onGoalChanged: CommunityCallback,
    onCancelClicked: DeferredAction
) {
    // Local edit state, reset whenever the incoming values change
    var selectedGoal by remember { mutableStateOf(goal) }
    // remember keeps its first value across recompositions, so without this keyed effect a new
    // goal from the caller would never replace the edited one.
    LaunchedEffect(key1 = goal, block = {
        selectedGoal = goal
    })
    var unit by remember { mutableStateOf(selectedUnit) }
    // Same reset as for the goal, keyed on the unit so each value resets independently.
    LaunchedEffect(key1 = selectedUnit, block = {
        unit = selectedUnit
    })
    // Edits stay local until confirm, which hands the goal and unit to the caller together; cancel
    // passes neither.
    BottomSheetLayout(
        modifier = modifier.background(MaterialTheme.currentQuabetroColors().componentBackground),
        cancelTitle = stringResource(id = R.string.cancel),
        confirmTitle = stringResource(id = R.string.done),
        title = stringResource(id = R.string.daily_water_goal),
        onCancelCallback = onCancelClicked,
        onConfirmCallback = { onGoalChanged.invoke(selectedGoal, unit) },
        content = {
            WaterSheetContent(
                goal = selectedGoal,
                unit = unit,
                onGoalChanged = { selectedGoal = it },
                onUnitChanged = { unit = it }
            )
        }
    )
}
