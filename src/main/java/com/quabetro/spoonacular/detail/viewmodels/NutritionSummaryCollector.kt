/*
 * Builds the points label from serving info and the non-null recipe, recomputes it whenever either
 * changes, and collects each string into pointsLabel.
 */
package com.quabetro.spoonacular.detail.viewmodels

import io.reactivex.exceptions.b_2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import app.util5.formatLossPlanValue
import lossplan.pointsUnitRes

internal suspend fun SpoonacularDetailProdViewModel.collectNutritionSummary() {
    combine(getServingInfo(), recipeFlow.filterNotNull()) { servingInfo, recipe ->
        val servings = servingInfo.servingQuantity
        // With no current user, the label is just "0", without a unit.
        userProvider.currentUser()?.let { user ->
            val points = b_2.p(recipe, trackingType, servings)
            val formattedPoints = formatLossPlanValue(points, trackingType, user.isUseDecimals)
            val unit = trackingType.pointsUnitRes()
            "$formattedPoints ${resourceFetcher.getString(unit)}"
        } ?: "0"
    }.collect(pointsLabel)
}
