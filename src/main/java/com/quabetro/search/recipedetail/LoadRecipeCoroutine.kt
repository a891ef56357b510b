/*
 * Fills the recipe detail view state for a tracked item. It takes the recipe carried by the flow,
 * or fetches it with the item's tracked id and the current user's id, and stores it on the view
 * model. It then copies the current view state with serving, points, meal type, date, pro status
 * and scaled nutrition.
 */
package com.quabetro.search.recipedetail

import kotlinx.coroutines.rx2.awaitFirstOrNull
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import logging.Logger2
import recipemodel.RecipeDetailModel
import lossplan.pointsUnitRes
import java.time.LocalDateTime

class LoadRecipeCoroutine(
    private val flow: RecipeDetailFlow.TrackerItem,
    private val model: RecipeDetailProdViewModel
) {
    suspend operator fun invoke() {
        // Use the recipe carried by the flow, otherwise load it for the current user.
        val recipe: Recipe? = flow.recipe ?: try {
            val recipeId = flow.trackerItem.trackedId ?: throw IllegalStateException(
                "TrackerItem.trackedId is null"
            )
            val userId = model.userProvider.currentUser()?.id
                ?: throw IllegalStateException("TrackerItem.trackedId is null")
            // awaitFirstOrNull suspends until the first emission and yields null if the source
            // completes empty.
            model.recipesRepository.getRecipe(userId, recipeId).awaitFirstOrNull()

        } catch (error: Exception) {
            Logger2.logError(error)
            null
        }

        // Without a recipe, the view state is left unchanged.
        if (recipe == null) {
            return
        }

        this.model.recipe = recipe

        val servingInfo =
            ServingInfo(flow.trackerItem.servingQuantity, "servings")
        val state = this.model.viewState.value
        val model =
            RecipeDetailModel(recipe, this.model.lossPlan, this.model.shouldUseDecimals)
        val isPro = this.model.userProvider.currentUser()?.isPro() ?: false
        val mealType = flow.trackerItem.trackerType?.toMealType() ?: MealType.fromHour()
        // Nutrition is multiplied by the serving quantity, so 2.0 servings passes 2.0 to times.
        val nutritionalInfo = recipe.nutritionalInfo.times(servingInfo.servingQuantity)
        val points = this.model.getPointsLabel(servingInfo)
        val pointsUnit = this.model.resourceFetcher.getString(this.model.lossPlan.pointsUnitRes())
        // A missing tracker date falls back to the current time.
        val dateTime = flow.trackerItem.trackerDate?.let { DbConverters.toLocalDateTime(it) }
            ?: LocalDateTime.now()
        // copy keeps the fields not listed here, such as trackDateString and actionButtonTitle,
        // from the state read above.
        this.model.viewState.value = state.copy(
            model = model,
            trackServingInfo = servingInfo,
            trackPoints = points,
            trackMealType = mealType,
            trackDate = dateTime,
            isPro = isPro,
            nutrition = nutritionalInfo,
            pointsUnit = pointsUnit,
        )
    }
}
