/*
 * Holds the hub's recipe lists as mutable state flows and exposes them as RecipeUiModel lists
 * built with the current user's loss plan and decimals setting. refresh clears the error flag and
 * launches four separate loads (featured, breakfast, dinner, smoothies) in viewModelScope, so they
 * can finish in any order. Two collector objects are invoked with the scope in init and run for
 * the view model's lifetime. Many members are internal so that extension functions and helper
 * classes in this package can read and write them.
 */
package com.quabetro.spoonacular.hub.viewmodels

import androidx.lifecycle.viewModelScope
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.utils.AppPreferences
import di.Logger2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import user.UserProvider
import recipemodel.RecipeUiModel
import spoonacular.SpoonacularRepository

class ObroRexProdViewModel(
    internal val spoonacularRepository: SpoonacularRepository,
    internal val userProvider: UserProvider,
    preferenceUtil: AppPreferences,
) : ObroRexViewModel() {

    /**
     * Set by a failed featured load and cleared by refresh; trendingFlow reads it.
     */
    internal val _error = MutableStateFlow(false)
    internal val _featuredRecipes = MutableStateFlow(listOf<SpoonacularRecipe>())
    internal val selectedRecipeState = MutableStateFlow<RecipeUiModel?>(null)
    override val selectedRecipe = selectedRecipeState

    private val _suggestedRecipes = MutableStateFlow(listOf<SpoonacularRecipe>())

    /** The suggested recipes as the grid's models (HubFlowCollector hands them to widgetState). */
    internal val suggestedRecipes =
        _suggestedRecipes.map { recipes -> recipes.map { RecipeUiModel(it, currentLossPlan(), usesDecimals()) } }

    internal val _breakfastRecipes = MutableStateFlow(listOf<SpoonacularRecipe>())

    /**
     * Models are built only when the list changes, so a plan or decimals change shows up only
     * after a reload; Eagerly starts the mapping at creation with an empty list.
     */
    override val breakfastFlow =
        _breakfastRecipes.map { recipes -> recipes.map { RecipeUiModel(it, currentLossPlan(), usesDecimals()) } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    internal val _lunchRecipes = MutableStateFlow(listOf<SpoonacularRecipe>())

    /**
     * Exposes the _lunchRecipes list under the smoothie name.
     */
    override val smoothieFlow =
        _lunchRecipes.map { recipes -> recipes.map { RecipeUiModel(it, currentLossPlan(), usesDecimals()) } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    internal val _dinnerRecipes = MutableStateFlow(listOf<SpoonacularRecipe>())

    override val dinnerFlow =
        _dinnerRecipes.map { recipes -> recipes.map { RecipeUiModel(it, currentLossPlan(), usesDecimals()) } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    /**
     * True only while the featured list is empty and no error is flagged, for example before the
     * first successful load.
     */
    private val trendingFlow =
        combine(_featuredRecipes.map { it.isEmpty() }, _error) { isEmpty, hasError -> isEmpty && !hasError }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    internal val _widgetState = MutableStateFlow(listOf<RecipeUiModel>())
    override val widgetState = _widgetState

    internal val savingState = MutableStateFlow(false)
    /**
     * loadingFlow is savingState itself, not the featured-load flag.
     */
    override val loadingFlow = savingState

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    internal val eventsFlow = MutableSharedFlow<String>()
    override val errorFlow = eventsFlow

    internal val loadingFlowReference = MutableStateFlow(true)
    /**
     * chickenFlow is the featured-load flag, starting true until loadFeaturedRecipes finishes.
     */
    override val chickenFlow = loadingFlowReference

    init {
        viewModelScope.launch { HubStateCollector(this@ObroRexProdViewModel)(this) }
        viewModelScope.launch { HubCombinedFlowCollector(this@ObroRexProdViewModel)(this) }
    }

    /**
     * Each load gets its own coroutine so a slow one does not hold up the rest.
     */
    override fun refresh() {
        _error.value = false
        viewModelScope.launch { loadFeaturedRecipes() }
        viewModelScope.launch { loadBreakfastRecipes() }
        viewModelScope.launch { DinnerLoadCoroutine(this@ObroRexProdViewModel)(this) }
        viewModelScope.launch { SmoothiesLoadCoroutine(this@ObroRexProdViewModel)(this) }
    }

    override fun onRecipeClick(model: RecipeUiModel) {
        val recipe = model.recipe
        // With no logged-in user the click only logs a warning and toggles nothing.
        val userId = userProvider.currentUser()?.id ?: run {
            Logger2.warn("No logged user")
            return
        }

        viewModelScope.launch {
            ToggleFavoriteRecipeAction(recipe, this@ObroRexProdViewModel, userId)()
        }
    }

    /** A change of the user's plan or decimals (UserFlowRefresher) reloads the lists, whose points follow them. */
    internal fun onPlanSettingsChanged() = refresh()

    /**
     * Falls back to CONQUER_CRAVINGS when no user is logged in or the user has no plan.
     */
    internal fun currentLossPlan(): LossPlan {
        val user = userProvider.currentUser()

        return user?.lossPlan ?: LossPlan.CONQUER_CRAVINGS
    }

    /**
     * False when no user is logged in.
     */
    internal fun usesDecimals(): Boolean {
        val currentUser = userProvider.currentUser()

        return currentUser != null && currentUser.isUseDecimals
    }

    /**
     * Replaces the first item with the same id by a copy and emits a new list; with no match
     * nothing is emitted. Example: ids [3, 7, 9] and recipe 7 give index 1, so the new list is [3,
     * 7', 9].
     */
    internal fun replaceRecipe(
        recipe: SpoonacularRecipe,
        stateFlow: MutableStateFlow<List<SpoonacularRecipe>>
    ) {
        stateFlow.value.indexOfFirst { it.id == recipe.id }.takeIf { it >= 0 }?.let { index ->
            val newList = stateFlow.value.toMutableList()

            newList[index] = recipe.copy()

            stateFlow.value = newList
        }
    }
}
