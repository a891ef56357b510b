/*
 * Lays out a time picker as one row: hour picker, hour label, minute picker, minute label. Each of
 * the four children has weight 0.25, so they split the row width equally after the 15dp padding.
 * The caller owns the QueryHolder states, so it can read the chosen hour and minute once the row
 * is shown. The picker entries are copied into new ArrayLists on each composition, so the caller's
 * lists are never handed to Picker directly.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import com.selrovan.compose.widgets.Picker
import com.selrovan.compose.widgets.QueryHolder
import theme2.AppTypography2

internal class ServingSizeSelectConfig(
    private val modifier: Modifier,
    private val hours: List<String>,
    private val hourState: QueryHolder,
    private val minutes: List<String>,
    private val minuteState: QueryHolder
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = modifier.padding(15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 50dp item height matches the 50dp label height and divider offset in
            // TimeLabelRow, so pickers and labels line up row for row.
            Picker(
                modifier = Modifier.weight(0.25f),
                items = ArrayList(hours),
                queryHolder = hourState,
                itemModifier = Modifier.height(50.dp).wrapContentHeight(),
                style = AppTypography2.title2
            )
            TimeLabelRow(
                modifier = Modifier.weight(0.25f),
                label = stringResource(R.string.hour_title),
            )
            Picker(
                modifier = Modifier.weight(0.25f),
                items = ArrayList(minutes),
                queryHolder = minuteState,
                itemModifier = Modifier.height(50.dp).wrapContentHeight(),
                style = AppTypography2.title2
            )
            TimeLabelRow(
                modifier = Modifier.weight(0.25f),
                label = stringResource(R.string.minute_title),
            )
        }
    }
}
