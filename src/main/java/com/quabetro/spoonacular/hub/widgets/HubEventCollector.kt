/*
 * Suspends while it collects the view model's errorFlow and shows each emitted message as a long
 * Toast in the given context.
 */
package com.quabetro.spoonacular.hub.widgets

import android.content.Context
import android.widget.Toast
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HubEventCollector(viewModel: ObroRexViewModel, context: Context) {
    viewModel.errorFlow.collectLatest { message ->
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
