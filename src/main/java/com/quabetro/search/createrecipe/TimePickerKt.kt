/*
 * Shows a bottom sheet with cancel and done buttons around the hour and minute picker row.
 * TimePickerDialog remembers both picker states and gives the same instances to the picker row and
 * to the done handler. TimeLabelRow draws a label framed by one divider above and one below, sized
 * to match the picker row height.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.CustomBottomSheetContent
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import com.quabetro.search.R
import com.selrovan.compose.widgets.rememberPickerState
import theme2.currentQuabetroColors

@Composable
internal fun TimePickerDialog(
    modifier: Modifier = Modifier,
    title: String,
    onDismiss: (() -> Unit)?,
    onDoneSelected: (Int, Int) -> Unit,
) {
    // Hours run from "0" to "24", which is 25 entries, and minutes from "0" to "59", which is 60
    // entries; both are kept as strings for the pickers.
    val hours = (0 until 25).map { it.toString() }
    val hourState = rememberPickerState()
    val minutes = (0 until 60).map { it.toString() }
    val minuteState = rememberPickerState()

    // Cancel calls onDismiss, which may be null; done is built from onDoneSelected, the number 7
    // and both picker states.
    CustomBottomSheetContent(
        leftTitle = stringResource(R.string.cancel),
        rightTitle = stringResource(R.string.done),
        title = title,
        onClick = onDismiss,
        onClickRightButton = SearchLambdaDispatcher(onDoneSelected, 7, hourState, minuteState),
    ) {
        ServingSizeSelectConfig(modifier, hours, hourState, minutes, minuteState)()
    }
}

@Composable
internal fun TimeLabelRow(
    modifier: Modifier,
    label: String,
    dividerColor: Color = MaterialTheme.currentQuabetroColors.dividerColor,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // In a TopStart box this divider is pushed 50dp down to the bottom edge of the 50dp text.
        Divider(
            modifier = Modifier.offset(0.dp, 50.dp),
            color = dividerColor,
        )

        Text(
            text = label,
            modifier = Modifier.fillMaxWidth().wrapContentWidth().height(50.dp).wrapContentHeight(),
        )

        // With no offset this divider draws at the top of the box, so the label sits between the
        // two dividers.
        Divider(
            color = dividerColor,
        )
    }
}
