/*
 * Provides two Compose pieces for the water tracker: a selectable unit chip and a bottom-sheet
 * dialog for setting the daily goal. The dialog keeps its own goal and unit state, hands both
 * holders to WaterSheetContent for editing, and reports them to the caller only on confirm.
 */
package com.selrovan.tracker.watertracker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.compose.R
import bottomsheet.BottomSheetLayout
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

/**
 * Draws one unit option as a rounded label, where selected switches both the fill and the text
 * colour.
 */
@Composable
fun WaterUnitItem(
    unit: WaterTrackUnit,
    selected: Boolean,
    onClick: () -> Unit
) {
    Text(
        modifier = Modifier.clip(RoundedCornerShape(25.dp))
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
            // selectByTheme picks one of two candidates per theme, giving each selection state its
            // own pair of text colours.
            MaterialTheme.currentQuabetroColors.selectByTheme(
                ThemeDefaults.white,
                ThemeDefaults.primaryDark
            )

        } else {
            MaterialTheme.currentQuabetroColors.selectByTheme(
                ThemeDefaults.darkPrimary,
                ThemeDefaults.borderGray
            )
        }
    )
}

@Composable
fun WaterGoalDialog(
    modifier: Modifier = Modifier,
    selectedUnit: WaterTrackUnit,
    goal: Int,
    onGoalChanged: (Int, WaterTrackUnit) -> Unit,
    onCancelClicked: DeferredAction
) {
    // Local edit state, reset whenever the incoming values change
    val selectedGoal = remember { mutableStateOf<Int?>(goal) }
    // remember has no key, so goal seeds selectedGoal only on first composition, and any later
    // resync has to come from this effect, which relaunches each time goal changes.
    LaunchedEffect(key1 = goal, block = SetGoalCoroutine(goal, selectedGoal))
    val unit = remember { mutableStateOf(selectedUnit) }
    // A new block is built from selectedUnit on every composition, but it only runs when the key
    // changes.
    LaunchedEffect(key1 = selectedUnit, block = SetUnitCoroutine(selectedUnit, unit))
    // Edits stay local until confirm, which hands the goal and unit to the caller together (an
    // emptied goal field passes nothing); cancel passes neither.
    BottomSheetLayout(
        modifier = modifier.background(MaterialTheme.currentQuabetroColors.componentBackground),
        cancelTitle = stringResource(id = R.string.cancel),
        confirmTitle = stringResource(id = R.string.done),
        title = stringResource(id = R.string.daily_water_goal),
        onCancelCallback = { onCancelClicked() },
        onConfirmCallback = { selectedGoal.value?.let { onGoalChanged(it, unit.value) } },
        content = {
            WaterSheetContent(selectedGoal, unit)
        }
    )
}
