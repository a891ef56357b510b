package com.quabetro.spoonacular.hub.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import recipemodel.RecipeUiModel

/**
 * The hub's sections and flags as its screen collects them (the Kotlin form that ObroRexProdViewModel and the
 * mocks override with properties: a Kotlin property cannot override a Java getter).
 */
abstract class ObroRexViewModel : ViewModel() {

    /** The messages the screen shows as toasts. */
    abstract val errorFlow: SharedFlow<String>

    /** Whether the user is Pro (no upgrade banner then). */
    abstract val loadingFlow: StateFlow<Boolean>

    /** The featured recipes after the first, shown as the grid at the bottom. */
    abstract val widgetState: StateFlow<List<RecipeUiModel>>

    abstract val breakfastFlow: StateFlow<List<RecipeUiModel>>

    abstract val dinnerFlow: StateFlow<List<RecipeUiModel>>

    abstract val smoothieFlow: StateFlow<List<RecipeUiModel>>

    /** Whether the featured recipes are loading. */
    abstract val chickenFlow: StateFlow<Boolean>

    /** The featured recipe. */
    abstract val selectedRecipe: StateFlow<RecipeUiModel?>

    abstract fun onRecipeClick(model: RecipeUiModel)

    abstract fun refresh()
}
