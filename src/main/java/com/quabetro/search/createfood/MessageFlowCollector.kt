/*
 * Suspends while collecting the view model's errors, showing each message as a long Toast.
 */
package com.quabetro.search.createfood

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.collectLatest

suspend fun CreateFoodViewModel.showMessage(
    context: Context,
) = errors.collectLatest { message ->
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
