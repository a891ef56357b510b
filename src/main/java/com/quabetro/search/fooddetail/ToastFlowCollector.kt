/*
 * Shows every String event from the view model's event flow as a long toast; events of other types
 * are ignored.
 */
package com.quabetro.search.fooddetail

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

suspend fun FoodDetailViewModel.collectToastMessage(context: Context) {
	eventFlow.filterIsInstance<String>().collectLatest { string: String ->
		Toast.makeText(context, string, Toast.LENGTH_LONG).show()
	}
}
