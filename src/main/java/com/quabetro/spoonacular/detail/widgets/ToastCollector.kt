/*
 * Shows each message from the view model's event flow as a long toast until the flow ends or the
 * calling coroutine is cancelled.
 */
package com.quabetro.spoonacular.detail.widgets

import android.content.Context
import android.widget.Toast
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun ToastCollector(viewModel: SpoonacularDetailViewModel, context: Context) {
    viewModel.eventFlow.collectLatest {
        Toast.makeText(context, it, Toast.LENGTH_LONG).show()
    }
}
