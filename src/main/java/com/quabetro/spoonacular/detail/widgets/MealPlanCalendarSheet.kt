package com.quabetro.spoonacular.detail.widgets

import androidx.compose.runtime.Composable
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import com.selrovan.compose.widgets.calendar.Calendar

/** The detail's date sheet: a day tapped on the calendar becomes the tracking date, and the sheet closes. */
@Composable
fun MealPlanCalendarSheet(viewModel: SpoonacularDetailViewModel, onDismiss: () -> Unit) {
    Calendar(selectedDate = null, onDateSelected = { date ->
        viewModel.setDate(date)
        onDismiss()
    })
}
