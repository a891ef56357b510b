/*
 * Picks the source flow for the given search tab and forwards every value it emits to the
 * collector. Because emitAll is used, the call suspends until the chosen flow completes. The
 * ZERO_BITES and MY_FOOD tabs pass each emitted list through SearchResultsCombiner with the tab.
 */
package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import search.SearchTab

suspend fun SearchTypeFlowTransformer(collector: FlowCollector<Any?>, mode: SearchTab, viewModel: SearchV2ViewModel){

    collector.emitAll(when (mode) {
        // A pro user, or any user who is past the first load or has a non-empty last query, gets
        // the combined flow; a null current user counts as non-pro.
        SearchTab.RESULTS -> {
            // Non-pro users on first load without a query get the default results
            if (viewModel.isFirstLoad && viewModel.getCurrentUser()
                    .let { it == null || it.isPro != true } && viewModel.lastQuery.isEmpty()
            ) {
                // This flow emits the default results once and then completes, unlike the combined
                // branch, which keeps emitting.
                flow { emit(defaultSearchResults()) }
            } else {
                // combine emits nothing until all four flows have emitted once, then reruns the
                // transform whenever any of them emits.
                combine(
                    viewModel.searchResults,
                    viewModel.favoriteFoods,
                    viewModel.restaurants,
                    viewModel.filterType,
                    transform = searchSectionBuilder(mode,viewModel)
                )
            }
        }
        SearchTab.FAVORITES -> {
            combine(viewModel.favoriteRecipes, viewModel.recipeResults, transform = SearchV2ResultsCombiner(mode))
        }
        SearchTab.ZERO_BITES -> viewModel.mineFoods.transform { emit(SearchResultsCombiner(mode, it)) }
        SearchTab.MY_FOOD -> viewModel.mineRecipes.transform { emit(SearchResultsCombiner(mode, it)) }
        SearchTab.RECIPES -> kotlinx.coroutines.p_2(viewModel.recipes, 13)
        SearchTab.BRANDS -> kotlinx.coroutines.p_2(viewModel.brandSummary, 14)
    })
}
