/*
 * Handles search-screen events by mode. It can update the view model's query and notify the lazy
 * dependency, or set the query alone. It can also open the see-all brand food screen when the
 * current user has brand access, and the upgrade screen otherwise.
 */
package com.evdanor.itb.business.ui.search

import app.codeless.AppUtils.startFragment
import app.util4.AppUtils.Companion.hasFeatureAccess
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.utils.SearchSource

// mode 0: search text changed, 1: text handed to the fragment, otherwise: open the list for a brand food type
class SearchCallbacks(val fragment: SearchFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val query = value as String
                // A value equal to the current search text is ignored, so the dependency is
                // notified only on a change.
                if (query != this.fragment.viewModel.searchText) {
                    if (query.length > 0) {
                        this.fragment.viewModel.setSearchQuery(query)
                        // Passes the view model's searchText after setting it, rather than the raw
                        // query.
                        this.fragment.lazyDependency.value.onSearchQueryChanged(this.fragment.viewModel.searchText)
                    } else {
                        this.fragment.viewModel.setSearchQuery("")
                        this.fragment.lazyDependency.value.onSearchQueryChanged("")
                    }
                }
            }
            // Sets the query without notifying the lazy dependency, unlike mode 0.
            1 -> this.fragment.viewModel.setSearchQuery(value as String)
            else -> {
                // The cast throws if the value is not a BrandFoodType.
                val type = value as BrandFoodType
                // Access is checked for the current user against the BRANDS search source.
                if (hasFeatureAccess(this.fragment.viewModel.getCurrentUser(), SearchSource.BRANDS)) {
                    this.fragment.startFragment(
                        SearchFragmentFactory.newSeeAllBrandFoodFragment(
                            type,
                            this.fragment.viewModel.selectedDate,
                            this.fragment.viewModel.mealType,
                            this.fragment.viewModel.source,
                            this.fragment.viewModel.isMealPlanAddRemove,
                            this.fragment.viewModel.mealPlanData.replayCache.firstOrNull(),
                            this.fragment.isRecipeAddRemove
                        )
                    )
                } else {
                    // Any type other than Snack is reported with the beers source label.
                    val source = if (type == BrandFoodType.Snack) "Brands - Snacks" else "Brands - Beers"
                    val highlight = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.SNACK_BEER_GUIDE
                    )
                    this.fragment.startFragment(
                        UpgradeProFragment.createWithDisplayMode(
                            source,
                            highlight
                        )
                    )
                }
            }
        }
    }
}
