/*
 * Loads the user's favorite recipes from the repository into a state flow and maps each recipe to
 * a RecipeUiModel using the current user's meal plan and decimal setting. The first load starts in
 * init, and clearSelection repeats it. If loading fails, the error is logged, the state is reset,
 * and the message is emitted on a shared flow for the UI.
 */
package com.quabetro.spoonacular.favorites

import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.db.enums.MealPlan2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import recipemodel.RecipeUiModel
import user.UserProvider
import spoonacular.SpoonacularRepository

class FavoritesProdViewModel(
    private val spoonacularRepository: SpoonacularRepository,
    private val userProvider: UserProvider
) : FavoritesViewModel() {

    // Events fed to the UI
    private val mutableEvents: MutableSharedFlow<String> = MutableSharedFlow()
    /**
     * The flow has no replay, so messages emitted while no one is collecting are dropped.
     */
    override fun getCountFlow(): SharedFlow<String> = mutableEvents

    private val mutableState: MutableStateFlow<FavoritesViewState> = MutableStateFlow(
        FavoritesViewState(
            recipes = listOf(),
            isLoading = false
        )
    )

    override fun getFavoritesState(): StateFlow<FavoritesViewState> = mutableState

    init {
        clearSelection()
    }

    override fun clearSelection() {
        viewModelScope.launch {
            try {
                // Turns on loading before the suspending fetch; copy keeps the current recipes
                // visible while loading.
                mutableState.value = mutableState.value.copy(isLoading = true)
                val favoritesRecipe = spoonacularRepository.fetchFavoriteRecipes()

                mutableState.value = mutableState.value.copy(
                    isLoading = false,
                    recipes = favoritesRecipe.map {
                        // The current user is read twice for each recipe. With no user, the plan
                        // defaults to CONQUER_CRAVINGS and decimals are turned off.
                        RecipeUiModel(
                            recipe = it,
                            mealPlan = userProvider.currentUser()?.lossPlan
                                ?: MealPlan2.CONQUER_CRAVINGS,
                            allowDecimals = userProvider.currentUser()?.isUseDecimals == true,
                        )
                    }
                )
            } catch (e: Exception) {
                Logger.e(e)
                // Stop loading and clear the recipes
                mutableState.value = FavoritesViewState(recipes = listOf(), isLoading = false)
                // Falls back to toString when the exception has no localized message.
                mutableEvents.emit(e.localizedMessage ?: e.toString())
            }
        }
    }
}
