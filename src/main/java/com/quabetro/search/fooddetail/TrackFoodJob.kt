/*
 * Saves the food with the given source and category and passes the resulting tracker item,
 * possibly null, to the callback.
 */
package com.quabetro.search.fooddetail

import com.evdanor.itb.common.db.entities.TrackerItem

internal class TrackFoodJob(
    private val onTrackSuccess: (TrackerItem?) -> Unit,
    private val viewModel: FoodDetailViewModel,
    private val source: String,
    private val foodCategory: String
) {
    suspend fun execute() {
        onTrackSuccess(viewModel.saveFood(source, foodCategory))
    }
}
