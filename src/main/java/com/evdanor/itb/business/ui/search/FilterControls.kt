/*
 * Builds a bottom sheet holding a range slider whose chosen bounds live in one remembered state.
 * The slider content writes that state on every drag, and the save button's handler reads the same
 * object, so saving sees the latest range. The clear button runs a separate handler built on the
 * same onFilterSet callback.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comment.posting.ActionHandler
import com.evdanor.itb.business.R
import com.evdanor.itb.business.service.DispatchFunction
import com.evdanor.itb.business.ui.community.CommunityActionThunk
import bottomsheet.CustomBottomSheetContent
import ranges.FloatValueRange
import theme2.LocalQuabetroColors

object FilterControls {

    @Composable
    fun filterControls(
        initialMin: Float,
        initialMax: Float,
        minValue: Float,
        maxValue: Float,
        steps: Int,
        onFilterSet: ActionHandler
    ) {
        // Remembered without keys, so initialMin and initialMax are read only on first
        // composition, and later changes to them do not reset the slider.
        val rangeState: MutableState<ClosedFloatingPointRange<Float>> = remember {
            val initialRange: ClosedFloatingPointRange<Float> = FloatValueRange(initialMin, initialMax)
            mutableStateOf(initialRange)
        }

        // Only the top corners are rounded (16 dp), which leaves the bottom edge square.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    LocalQuabetroColors.current.componentBackground,
                    RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Rebuilt only when onFilterSet changes, so recompositions reuse the same handler
            // instance.
            val clear = remember(onFilterSet) { DispatchFunction(onFilterSet, 3) }
            CustomBottomSheetContent(
                leftTitle = stringResource(id = R.string.text_clear),
                rightTitle = stringResource(id = R.string.text_save),
                title = "",
                onClick = { clear() },
                onClickRightButton = remember(onFilterSet) { CommunityActionThunk(3, onFilterSet, rangeState) },
                content = { RangeSliderContent(minValue, maxValue, steps, rangeState)() },
            )
        }
    }
}
