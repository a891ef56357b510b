/*
 * Wraps Calendar in a class that owns a MutableState<LocalDate>. Invoking an instance renders the
 * calendar with the current value and writes each tapped date back into that same state, which
 * recomposes the calendar with the new highlight.
 */
package com.selrovan.compose.widgets.calendar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.spacerHeight
import java.time.LocalDate

class SelectedDateCalendar(
    private val selectedDate: MutableState<LocalDate>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
        ) {
            Calendar(
                modifier = Modifier.padding(20.dp),
                selectedDate = selectedDate.value,
                onDateSelected = remember { { date: LocalDate -> selectedDate.value = date } }
            )
            spacerHeight(20.0)
        }
    }
}
