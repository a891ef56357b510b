/*
 * Loads one recipe by id for the given user and publishes it, with tracking details for the chosen
 * serving, into the view model's state flow. The recipe is stored on the view model, then a new
 * state is copied from the one read before the user and points lookups, so fields not set here
 * keep their earlier values.
 */
package com.quabetro.search.recipedetail

import kotlinx.coroutines.rx2.awaitFirstOrNull
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import lossplan.pointsUnitRes
import recipemodel.RecipeDetailModel

internal suspend fun RecipeDetailProdViewModel.loadRecipe(
    flow: RecipeDetailFlow.ViewById,
    userId: String,
    servingInfo: ServingInfo
) {
    // 1) Retrieve recipe from the repository (on IO)
    val recipe = recipesRepository.getRecipe(userId, flow.id).awaitFirstOrNull()
        ?: throw IllegalStateException("Recipe not found")
    this.recipe = recipe

    // 2) Start building the model
    val oldState = stateFlow.value
    val detailModel = RecipeDetailModel(recipe, lossPlan, shouldUseDecimals)

    // Pro status of the current user
    val user = userProvider.currentUser()
    // A null current user counts as not pro.
    val isPro = user?.isPro() ?: false

    // Without a meal type in the flow, MealType.fromHour() picks one.
    val mealType = flow.mealType ?: MealType.fromHour()
    // The recipe's nutrition is multiplied by the serving quantity, so the shown values follow the
    // chosen serving.
    val nutrition = recipe.nutritionalInfo.times(servingInfo.servingQuantity)
    val pointsString = getPointsLabel(servingInfo)
    val pointQuantifier = resourceFetcher.getString(lossPlan.pointsUnitRes())

    // 3) Update UI state
    stateFlow.value = oldState.copy(
        model = detailModel,
        trackServingInfo = servingInfo,
        trackPoints = pointsString,
        trackMealType = mealType,
        isPro = isPro,
        nutrition = nutrition,
        pointsUnit = pointQuantifier
    )
}
