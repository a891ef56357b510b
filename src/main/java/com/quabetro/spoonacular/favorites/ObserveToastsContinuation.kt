/*
 * Shows every message collected from the view model's countFlow as a long Toast, and keeps running
 * until the calling coroutine is cancelled or the flow ends.
 */
package com.quabetro.spoonacular.favorites

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.collectLatest

suspend fun observeToasts(viewModel: FavoritesViewModel, context: Context?) {
    viewModel.countFlow.collectLatest { message ->
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
