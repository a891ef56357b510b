/*
 * Ignores the pair's contents and just calls updateTrackPoints once for each pair it receives.
 */
package com.quabetro.search.createfood

import kotlin.Pair

class CreateFoodProdPairCollector(private val viewModel: CreateFoodProdViewModel) : suspend (Pair<Boolean, String>) -> Unit {
    override suspend fun invoke(pair: Pair<Boolean, String>) {
        viewModel.updateTrackPoints()
    }
}
