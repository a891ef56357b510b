/*
 * Returns true when the given tab's part of a SearchResult is empty or, for list tabs, has no
 * trigger actions. Otherwise it returns false. On first load, the results tab can be forced to
 * false.
 */
package com.evdanor.itb.business.viewmodel

import searchmodel.SearchItem
import searchmodel.SearchTab
import app.events.GeneralUtils

class SearchV2FilterPredicate(private val viewModel: SearchV2ViewModel) {
    suspend operator fun invoke(searchTab: SearchTab?, result: SearchResult): Boolean {
        // Non-pro users, including a missing user, get false for the results tab on first load
        // with an empty query, before any list is checked.
        if (viewModel.isFirstLoad && searchTab == SearchTab.RESULTS) {
            val user = viewModel.getCurrentUser()
            if (user?.isPro != true && viewModel.searchQuery.value.isEmpty()) {
                return false
            }
        }
        return when {
            // Recipes only count for pro users. For anyone else the RECIPES tab falls to else and
            // yields false.
            viewModel.getCurrentUser()?.isPro == true && searchTab == SearchTab.RECIPES -> {
                result.recipes.isEmpty()
            }

            searchTab == SearchTab.BRANDS -> {
                val brandSummary = result.brands
                brandSummary == null || brandSummary.isEmpty
            }

            (searchTab == SearchTab.RESULTS && !GeneralUtils.containsTriggerActions(result.results as List<SearchItem>)) ||
                    (searchTab == SearchTab.ZERO_BITES && !GeneralUtils.containsTriggerActions(result.zeroBite as List<SearchItem>)) ||
                    (searchTab == SearchTab.FAVORITES && !GeneralUtils.containsTriggerActions(
                        result.favorites as List<SearchItem>
                    )) ||
                    (searchTab == SearchTab.MY_FOOD && !GeneralUtils.containsTriggerActions(
                        result.mine as List<SearchItem>
                    )) -> {
                // Results, zero bites, favorites and my food are true when their own list has no
                // trigger actions, for example RESULTS with none.
                true
            }

            else -> {
                false
            }
        }
    }
}
