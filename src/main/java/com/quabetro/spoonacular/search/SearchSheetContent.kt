/*
 * Lays out the search body as a column: a search bar, a filter row, and then a body chosen by the
 * current value of viewModel.filters. The loadingState flow supplies the search bar text and
 * errorState supplies the selected filters. Picking a filter updates the view model and then
 * expands the bottom sheet owned by the caller.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.service.DispatchFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderSearchSheet(
    modifier: Modifier,
    viewModel: SearchViewModel,
    cancelAction: DispatchFunction,
    recipeAction: FragmentCallbackLambda,
    focusManager: FocusManager,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Collected inside the Column, so each emission recomposes this block.
        val isLoading by viewModel.loadingState
            .collectAsState()

        // Every text change goes to viewModel.search, and tapping the search icon adds the current
        // collected text to history.
        SearchBar(
            modifier = Modifier.padding(horizontal = 20.dp),
            searchText = isLoading,
            onSearchQueryChanged = viewModel::search,
            onCancelClicked = { cancelAction() },
            onSearchIconClicked = { viewModel.addToHistory(isLoading) }
        )
        val searchFilters = viewModel.errorState
            .collectAsState().value
        FilterRow(
            Modifier.padding(horizontal = 20.dp),
            selectedFilters = searchFilters
        ) { filter ->
            focusManager.clearFocus()
            // Focus is cleared first so the keyboard goes away. The search type is set before the
            // sheet is shown, because the sheet title is read from viewModel.searchType.
            viewModel.setSearchType(filter)
            scope.launch { sheetState.show() }
        }

        val cards = viewModel.filters
            .collectAsState().value
        // The first matching type wins: Recipes gives the grid, LoadingState gives the spinner,
        // EmptyNoHistory gives suggestions, EmptyWithHistory gives the history list, and
        // EmptyState gives the animation.
        when (cards) {
            is Recipes -> {
                RecipeGrid(recipes = cards, viewModel, recipeAction)
            }
            is LoadingState -> showLoading()
            is EmptyNoHistory -> {
                ProductRenderer(cards, viewModel)
            }
            is EmptyWithHistory -> {
                RecipeRenderer(cards, viewModel, recipeAction)
            }
            is EmptyState -> showEmptyRecipes()
        }
    }
}
