/*
 * Copies a tracked entry's food, date, meal type and serving into the view model, in that order,
 * updating the UI state along the way.
 */
package com.quabetro.search.fooddetail

import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.entities.ServingInfo
import foodmodel.FoodHolder

// Fills the detail screen from an already tracked item, loading its food when the item lacks one.
internal suspend fun FoodDetailProdViewModel.loadTrackedFood(
    trackerItem: FoodDetailFlow.TrackerItem,
) {
    // The item's own food wins. The repository is queried only when that food is null and a
    // tracked id exists; otherwise food ends up null.
    food = trackerItem.food ?: trackerItem.trackerItem.trackedId?.let { trackedId ->
        trackerRepository.loadFoodForTrackedId(trackedId)
    }

    // The UI state changes only when a food was found, so a missing food leaves foodModel and
    // isZeroBites as they were.
    food?.let { food ->
        mutableUiState.value = mutableUiState.value.copy(
            foodModel = FoodHolder(food, userLossPlan, isDecimalsEnabled()),
            isZeroBites = food.isZero,
        )
    }

    // trackDate is set before updateTrackDateLabel runs, so the label reflects the new date.
    // Without a tracker date both are skipped.
    trackerItem.trackerItem.trackerDate
        ?.let { trackerDate ->
            DbConverters.toLocalDateTime(trackerDate)
        }
        ?.let { localDateTime ->
            trackDate = localDateTime

            updateTrackDateLabel()
        }

    trackerItem.trackerItem.trackerType?.let { trackerType ->
        trackerType.toMealType().let(this::setMealType)
    }

    // A null serving size falls back to "servings".
    setServing(
        ServingInfo(
            servingQuantity = trackerItem.trackerItem.servingQuantity,
            servingSize = trackerItem.trackerItem.servingSize ?: "servings",
        )
    )
}
