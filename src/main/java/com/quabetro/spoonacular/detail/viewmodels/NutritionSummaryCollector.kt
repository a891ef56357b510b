package com.quabetro.spoonacular.detail.viewmodels

import io.reactivex.exceptions.b_2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import app.util5.AppUtils
import app.ixdanex.ViewUtils

internal suspend fun SpoonacularDetailProdViewModel.collectNutritionSummary() {
    // Emissions wait for the first non-null recipe, then repeat on every serving or recipe change.
    combine(servingInfoState, recipeFlow.filterNotNull()) { servingInfo, recipe ->
        val servings = servingInfo.servingQuantity
        // With no current user the label is a bare "0" with no unit.
        userProvider.currentUser()?.let { user ->
            val points = b_2.p(recipe, getTrackingType(), servings)
            val formattedPoints = AppUtils.formatPoints(points, user)
            val unit = ViewUtils.getUnitLabelRes(getTrackingType())
            "$formattedPoints ${resourceFetcher.getString(unit)}"
        } ?: "0"
    }.collect(pointsLabel)
}
