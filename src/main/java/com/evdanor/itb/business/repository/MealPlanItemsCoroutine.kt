package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.MealPlanItem
import rxawait.await

/** Suspends until [MealPlanRepository.saveItems] completes. */
suspend fun saveMealPlanItems(repository: MealPlanRepository, items: List<MealPlanItem>) {
    // Suspends the caller until the save stream finishes.
    repository.saveItems(items).await()
}
