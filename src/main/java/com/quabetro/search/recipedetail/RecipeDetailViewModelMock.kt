package com.quabetro.search.recipedetail

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.entities.ext.testItem
import kotlinx.coroutines.flow.MutableStateFlow
import recipemodel.RecipeDetailModel

class RecipeDetailViewModelMock : RecipeDetailViewModel() {
    /**
     * Replaces uiState with a separate flow, so setServing and setDate, which write
     * mutableUiState, leave this state unchanged.
     */
    override val uiState: MutableStateFlow<NutrientItem> = MutableStateFlow(
        NutrientItem(
            model = RecipeDetailModel(
                recipe = Recipe.testItem(),
                mealPlan = MealPlan2.CALORIE_COMMAND,
                favorite = true,
            ),
            serving = ServingInfo(
                size = 1.0,
                type = "servings",
            )
        ),
    )

    override suspend fun updateRecipe() {
    }

    override suspend fun deleteRecipe() {
    }

    override fun getCost(servingInfo: ServingInfo): Double {
        // A fixed zero cost for any serving.
        return 0.0
    }

    override fun rate(rate: Int) {
    }
}
