/*
 * Renders the editable body for a water amount: a quantity label, a numeric field bound to
 * goalState and three unit choices bound to unitState. Both states belong to the caller, so each
 * edit is written straight into them and the caller reads the values from there.
 */
package com.selrovan.tracker.watertracker

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.db.entities.WaterTrackUnit
import com.selrovan.tracker.R
import theme2.AppTypography2
import theme2.ThemeDefaults.darkPrimary
import theme2.ThemeDefaults.outlineGray
import theme2.currentQuabetroColors

/**
 * Both states are read on every recomposition, so changes made to them elsewhere show up here too.
 */
@Composable
fun WaterSheetContent(
    goalState: MutableState<Int?>,
    unitState: MutableState<WaterTrackUnit>
) {
    Column(
        modifier = Modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.quantity),
            color = MaterialTheme.currentQuabetroColors.secondaryTextColor,
            style = AppTypography2.subtitle2
        )

        // A null goal leaves the field blank, and 250 shows as "250".
        val goal = goalState.value?.toString() ?: ""
        // The border comes before the clip and uses the same 100.dp corner shape, giving a pill
        // outline 60.dp tall.
        val modifier = Modifier
            .height(60.dp)
            .fillMaxWidth()
            .border(1.dp, darkPrimary, RoundedCornerShape(100.dp))
            .clip(RoundedCornerShape(100.dp))
        val style = AppTypography2.display1.copy(
            color = outlineGray,
            textAlign = TextAlign.Center
        )
        // The shown text always comes from goalState. Typing "12a" fails toIntOrNull, which sets
        // the goal to null and blanks the field. Typing "007" stores 7 and shows "7".
        BasicTextField(
            value = goal,
            onValueChange = { goalState.value = it.toIntOrNull() },
            modifier = modifier,
            textStyle = style,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            singleLine = true
        )

        // CUP and BOTTLE sit side by side, and JUG gets its own line below them.
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // remember keeps the same click lambda across recompositions.
            WaterUnitItem(
                WaterTrackUnit.CUP,
                unitState.value == WaterTrackUnit.CUP,
                remember { { unitState.value = WaterTrackUnit.CUP } }
            )
            WaterUnitItem(
                WaterTrackUnit.BOTTLE,
                unitState.value == WaterTrackUnit.BOTTLE,
                remember { { unitState.value = WaterTrackUnit.BOTTLE } }
            )
        }

        // Only the item whose unit equals unitState is marked selected, and a click makes that
        // unit the selection.
        WaterUnitItem(
            WaterTrackUnit.JUG,
            unitState.value == WaterTrackUnit.JUG,
            remember { { unitState.value = WaterTrackUnit.JUG } }
        )
    }
}
