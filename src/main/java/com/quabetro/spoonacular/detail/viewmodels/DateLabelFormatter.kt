/*
 * Maps each emitted LocalDate to a label and forwards it upstream: the current date becomes the
 * localized "today" string, and any other day is formatted.
 */
package com.quabetro.spoonacular.detail.viewmodels

import com.quabetro.spoonacular.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.FlowCollector

class DateLabelFormatter(
    val upstream: FlowCollector<String>,
    val viewModel: SpoonacularDetailProdViewModel,
) : FlowCollector<LocalDate> {
    override suspend fun emit(value: LocalDate) {
        // Today is read from the system clock and default zone on every emit.
        val label = when (value.atStartOfDay()) {
            LocalDate.now().atStartOfDay() -> viewModel.resourceFetcher.getString(R.string.today)
            else -> value.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        }
        upstream.emit(label)
    }
}
