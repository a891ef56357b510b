/*
 * Fixed test state: a favourite test recipe on the CALORIE_COMMAND plan without decimals, tracked
 * as one serving. Every action does nothing, and getCost always returns 0.0.
 */
package com.quabetro.search.recipedetail

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.entities.ext.testItem
import kotlinx.coroutines.flow.MutableStateFlow
import recipemodel.RecipeDetailModel

class RecipeDetailViewModelMock : RecipeDetailViewModel() {
    /**
     * This separate flow replaces the base uiState, so readers of uiState see only this value,
     * while updateUiState, setServing and setDate write to the base mutableUiState and its alias
     * getters.
     */
    override val uiState: MutableStateFlow<RecipeDetailViewState> = MutableStateFlow(
        RecipeDetailViewState(
            model = RecipeDetailModel(
                recipe = Recipe.testItem().apply { isFavorite = true },
                lossPlan = MealPlan2.CALORIE_COMMAND,
                shouldUseDecimals = false,
            ),
            trackServingInfo = ServingInfo(
                servingQuantity = 1.0,
                servingSize = "servings",
            )
        ),
    )

    override suspend fun performAction() {
    }

    override suspend fun updateRecipe() {
    }

    override suspend fun deleteRecipe() {
    }

    override fun getCost(servingInfo: ServingInfo): Double {
        return 0.0
    }

    override fun rate(rate: Int) {
    }
}
