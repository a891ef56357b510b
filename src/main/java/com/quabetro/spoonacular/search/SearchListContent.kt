/*
 * Adds the history view's entries to a LazyListScope and picks what to add by index. Index 0 adds
 * one row when tap history is non-empty, followed by one item per search-history string. Any other
 * index adds one item per tapped recipe, and empty lists add no items.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.lazy.LazyListScope

internal class SearchListContent(
    private val state: EmptyWithHistory,
    private val viewModel: SearchViewModel,
    private val onRecipeClicked: FragmentCallbackLambda,
    private val index: Int,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // Only 0 selects the row and search history; every other value, negatives included, takes
        // the tap-history branch.
        when (index) {
            0 -> {
                // Tap history row
                if (state.tapHistory.isNotEmpty()) {
                    scope.item {
                        FilterGroupsRowItem(state, viewModel, onRecipeClicked)(this)
                    }
                }

                // Search History items
                if (state.searchHistory.isNotEmpty()) {
                    scope.items(
                        count = state.searchHistory.size,
                        contentType = ListItemMapper(
                            contentType = NullReturnNoOpFunction,
                            items = state.searchHistory
                        ),
                        itemContent = { SearchTextItemContent(state.searchHistory, viewModel)(this, it) },
                    )
                }
            }

            // Tap History items
            else -> {
                // With key = null, the lazy list keys each item by its position, so moved recipes
                // are treated as new items.
                scope.items(
                    count = state.tapHistory.size,
                    contentType = GridContentTypeByIndex(
                        contentType = NullReturnNoOpFunction,
                        items = state.tapHistory
                    ),
                    key = null,
                    itemContent = { RecipeCardItem(state.tapHistory, viewModel, onRecipeClicked)(this, it) },
                )
            }
        }
    }
}
