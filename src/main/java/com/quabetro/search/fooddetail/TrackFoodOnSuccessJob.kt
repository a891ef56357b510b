/*
 * Saves the food and reports the resulting tracker item, as TrackFoodJob does, but only once the
 * view model's food is loaded.
 */
package com.quabetro.search.fooddetail

import androidx.compose.runtime.MutableState
import com.evdanor.itb.common.db.entities.TrackerItem

internal class TrackFoodOnSuccessJob(
    private val viewModel: FoodDetailViewModel,
    private val onTrackSuccess: (TrackerItem?) -> Unit,
    private val source: String,
    private val foodCategory: String,
    private val showIncompleteFoodDialog: MutableState<AlertData?>
) {
    suspend fun execute() {
        // Until loading completes, it shows the incomplete-food dialog instead and saves nothing.
        if (!viewModel.isLoaded) {
            showIncompleteFoodDialog.value = AlertData(null, true)
            return
        }

        onTrackSuccess(viewModel.saveFood(source, foodCategory))
    }
}
