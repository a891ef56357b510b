/*
 * Starts a long-lived search for one result tab. Query and filter changes are debounced and
 * deduplicated, then handed to the view model's emitter for that tab after the other tabs' lists
 * are cleared. The search runs in viewModelScope, so load returns as soon as it is launched.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import search.SearchTab

class SearchSectionLoader(
    private val viewModel: SearchV2ViewModel,
    private val defaultSection: SearchTab
) {
    private suspend fun load() {
        viewModel.run {
            isRefreshing.value = true
            resultsTab = defaultSection
            viewModelScope.launch {
                // A pair passes only after 500 ms without a change, and only if it differs from
                // the last one. collectLatest cancels a running search when a newer pair arrives.
                // Typing "a", "ap", "apple" quickly yields one search for "apple".
                combine(
                    searchQuery, filter
                ) { query, filterV2 ->
                    Pair(query, filterV2)
                }.debounce(500).distinctUntilChanged().collectLatest { (query, filterV2) ->
                    when (defaultSection) {
                        // ALL clears no section list before searching.
                        SearchTab.ALL -> {
                            search(query, filterV2)
                        }

                        // Each single-tab case empties the other three lists and leaves its own
                        // list for the emitter.
                        SearchTab.FOODIES -> {
                            viewModel.foods.clear()
                            viewModel.recipes.clear()
                            viewModel.groups.clear()
                            emitFoodies(defaultSection, query, filterV2)
                        }

                        SearchTab.FOOD -> {
                            viewModel.foodies.clear()
                            viewModel.recipes.clear()
                            viewModel.groups.clear()
                            emitFoods(defaultSection, query, filterV2)
                        }

                        SearchTab.RECIPES -> {
                            viewModel.foodies.clear()
                            viewModel.foods.clear()
                            viewModel.groups.clear()
                            emitRecipes(defaultSection, query, filterV2)
                        }

                        SearchTab.GROUPS -> {
                            viewModel.foodies.clear()
                            viewModel.foods.clear()
                            viewModel.recipes.clear()
                            emitGroups(defaultSection, query, filterV2)
                        }
                    }
                }
            }
            isRefreshing.value = false
        }
    }
}
