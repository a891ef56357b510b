@file:JvmName("DatePickerDialogHostKt")

package com.selrovan.compose.widgets.calendar

import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import bottomsheet.CustomBottomSheetContent
import com.selrovan.account.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** A bottom sheet that picks a date: cancel closes it, done hands the picked date to [onDateChanged]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDatePickerDialogHost(
    modifier: Modifier?,
    selectedDate: () -> LocalDate,
    onCancelClicked: () -> Unit,
    onDateChanged: (Any?) -> Unit,
) {
    val state = rememberDatePickerState(selectedDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
    CustomBottomSheetContent(
        stringResource(R.string.cancel), stringResource(R.string.done), stringResource(R.string.birthday_title),
        onCancelClicked,
        { state.selectedDateMillis?.let { onDateChanged(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()) } },
    ) {
        DatePicker(state = state, modifier = modifier ?: Modifier)
    }
}
