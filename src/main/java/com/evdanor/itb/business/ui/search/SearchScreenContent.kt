/*
 * Composes the search screen body from the view model's flows, choosing the content by the current
 * tab. Tab, results, loading, refreshing, selection, user and search-type flows are collected as
 * Compose state, so any emission recomposes the body. Three further values are derived from the
 * user state. When brands are enabled, no refresh is running and the tab has an empty state, a
 * filter bar replaces everything else. Otherwise the brands, recipes and results tabs each draw
 * their own content, and any other tab falls back to the reorderable results list.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.business.ui.progress.ProgressStateDerivation
import com.evdanor.itb.business.viewmodel.SearchResult as SearchResult2
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.BrandSummary
import com.quabetro.search.suggestions.SearchSuggestionsContent
import com.quabetro.search.suggestions.SearchSuggestionsCallbacks
import searchmodel.RecipeItem
import searchmodel.SearchItem
import searchmodel.SearchTab as SearchSection

/**
 * hasFocus is fixed per instance, so the results tab only reacts to a focus change through a newly
 * built instance.
 */
internal class SearchScreenContent(
    private val fragment: SearchFragment,
    private val hasFocus: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val viewModel = fragment.viewModel

        // Seeding with the view model's current tab gives the first frame a tab before the flow
        // emits.
        val currentTab = viewModel.pageTrigger.collectAsState(
            initial = viewModel.getCurrentTab()
        )
        val context = LocalContext.current
        // Keyed on the tab value, the tracking effect restarts only when the tab changes,
        // cancelling any run still in progress.
        LaunchedEffect(currentTab.value) {
            TabTrackingSuspend(context, currentTab)
        }

        val searchResults = viewModel.recipesFlow.collectAsState()
        val brandsEnabled = viewModel.brandsFlow.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()
        val selectedFoods = viewModel.selectedFoods.collectAsState()
        val selectedRecipes = viewModel.selectedRecipes.collectAsState()
        val isRefreshing = viewModel.isRefreshing.collectAsState()
        val userState = viewModel.userState.collectAsState()
        // remember keeps one derived-state holder per composition. The three holders differ only
        // in the number passed to the derivation.
        val isPremium = remember {
            derivedStateOf(ProgressStateDerivation(userState, 6))
        }
        val canUseReorder = remember {
            derivedStateOf(ProgressStateDerivation(userState, 7))
        }
        val canBeReordered = remember {
            derivedStateOf(ProgressStateDerivation(userState, 8))
        }
        val searchType = viewModel.searchType.collectAsState()
        val isSearching = viewModel.isSearching.collectAsState()
        // All three conditions must hold. For example, brands enabled during a refresh skips the
        // bar and falls through to the tab content.
        if (brandsEnabled.value && !isRefreshing.value && currentTab.value.hasEmptyState) {
            // The create label is the recipe string on the recipes tab and the food string
            // otherwise. One flag is false only on the brands tab, and another is true only on the
            // results tab.
            BrandTypeFilterBar(
                Modifier,
                currentTab.value.lottieAnim,
                currentTab.value.labelResource,
                currentTab.value.emptyTitle,
                currentTab.value.emptyMessage,
                currentTab.value != SearchSection.BRANDS,
                if (currentTab.value == SearchSection.RECIPES) R.string.text_create_recipe else R.string.text_create_food,
                currentTab.value == SearchSection.RESULTS,
                searchType.value as FilterBrandType,
                BrandFilterTypeReference(viewModel),
                SearchClickHandler(fragment, 6)
            )
            // Returning skips the when below, so the filter bar is the only content drawn in this
            // case.
            return
        }
        when (currentTab.value) {
            SearchSection.BRANDS -> {
                // A missing brands value falls back to a new BrandSummary, so the list is never
                // given null.
                fragment.BrandsList(
                    currentTab.value,
                    (searchResults.value as SearchResult2).brands ?: BrandSummary(),
                    isPremium.value as MealPlan2,
                    isRefreshing.value,
                    canBeReordered.value as Boolean,
                    SearchClickHandler(
                        fragment, 7
                    ),
                    SearchCallbacks(fragment, 2)
                )
            }

            SearchSection.RECIPES -> {
                // When this derived value is false, the recipes tab shows the upgrade prompt
                // instead of any list.
                if (canBeReordered.value as Boolean) {
                    val tab = currentTab.value
                    val premium = isPremium.value as MealPlan2
                    val showSelectFood = canUseReorder.value as Boolean
                    val isLoading = isRefreshing.value
                    val labRoutine = isSearching.value
                    val flow = searchResults.value as SearchResult2
                    val recipes = flow.recipes
                    // Recipe items are split by owner: those whose userId equals the current
                    // user's id go here, and all others go to the second list. Non-recipe items
                    // are dropped from both. With no current user, the comparison is against null.
                    val list: MutableList<SearchItem> = ArrayList()
                    for (searchItem in recipes) {
                        if (searchItem is RecipeItem && searchItem.recipe.userId == viewModel.getCurrentUser()?.id) {
                            list.add(searchItem)
                        }
                    }
                    // Mapping back to Recipe repeats the RecipeItem check and keeps the filtered
                    // order.
                    val myRecipesList: MutableList<Recipe> = ArrayList()
                    for (item in list) {
                        val recipe = (item as? RecipeItem)?.recipe
                        if (recipe != null) {
                            myRecipesList.add(recipe)
                        }
                    }
                    val flow2 = searchResults.value as SearchResult2
                    val recipes2 = flow2.recipes
                    // The current user is looked up again for every item in both loops.
                    val list2: MutableList<SearchItem> = ArrayList()
                    for (searchItem in recipes2) {
                        if (searchItem is RecipeItem && searchItem.recipe.userId != viewModel.getCurrentUser()?.id) {
                            list2.add(searchItem)
                        }
                    }
                    val allRecipesList: MutableList<Recipe> = ArrayList()
                    for (item2 in list2) {
                        val recipe2 = (item2 as? RecipeItem)?.recipe
                        if (recipe2 != null) {
                            allRecipesList.add(recipe2)
                        }
                    }
                    // The selected recipes are passed as the third recipe list, alongside the
                    // user's own and everyone else's.
                    val isNetworkConnectedList = selectedRecipes.value as List<Recipe>
                    fragment.SearchResultsList(
                        tab,
                        premium,
                        showSelectFood,
                        isLoading,
                        myRecipesList,
                        allRecipesList,
                        isNetworkConnectedList,
                        labRoutine,
                        SearchClickHandler(fragment, 8),
                        SearchClickHandler(fragment, 9)
                    )
                } else {
                    fragment.UpgradePromptContent()
                }
            }

            SearchSection.RESULTS -> {
                // Suggestions replace the results only when isLoading is true and the instance was
                // built with focus. If either is false, the reorderable results are shown.
                if (isLoading.value && hasFocus) {
                    // The focus manager is handed to the dispatcher together with the fragment for
                    // use by the suggestion callbacks.
                    val focusManager = LocalFocusManager.current
                    SearchSuggestionsContent(
                        fragment.lazyDependency.value,
                        Modifier,
                        @Suppress("UNCHECKED_CAST")
                        (CallbackDispatcher(17, fragment, focusManager) as (SearchSuggestionsCallbacks) -> Unit)
                    )
                } else {
                    fragment.ReorderableResults(
                        currentTab.value,
                        isPremium.value as MealPlan2,
                        canUseReorder.value as Boolean,
                        isRefreshing.value,
                        searchResults.value as SearchResult2,
                        selectedFoods.value as List<Food>,
                        selectedRecipes.value as List<Recipe>,
                        SearchCreateClickAction(fragment)
                    )
                }
            }

            else -> {
                // Any other tab draws the same reorderable results as the results tab, but with a
                // different create action.
                fragment.ReorderableResults(
                    currentTab.value,
                    isPremium.value as MealPlan2,
                    canUseReorder.value as Boolean,
                    isRefreshing.value,
                    searchResults.value as SearchResult2,
                    selectedFoods.value as List<Food>,
                    selectedRecipes.value as List<Recipe>,
                    CreateSearchAction(fragment)
                )
            }
        }
    }
}
