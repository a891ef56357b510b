/*
 * Lets coroutine code wait for the Rx save of meal plan items; an Rx error is rethrown from await.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.MealPlan
import kotlinx.coroutines.rx2.await

/** Suspends until [MealPlanRepository.saveItems] completes. */
suspend fun saveMealPlanItems(repository: MealPlanRepository, items: List<MealPlan>) {
    repository.saveItems(items).await()
}
