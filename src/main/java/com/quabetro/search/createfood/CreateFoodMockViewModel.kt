/*
 * Stub CreateFoodViewModel in which every serving scores a fixed 12.0 points and saving or
 * updating serving info does nothing, so neither saveFood callback ever runs.
 */
package com.quabetro.search.createfood

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.ServingInfo

class CreateFoodMockViewModel : CreateFoodViewModel() {
    override fun pointsForServingSize(servingInfo: ServingInfo): Double {
        return 12.0
    }

    override suspend fun saveFood(log: Boolean, onSuccess: () -> Unit, onError: (Food) -> Unit) {}

    override fun updateServingInfo(info: ServingInfo) {}
}
