/*
 * Turns one integer action code into a click callback for the search screen, so one class can
 * serve many buttons, and each call reads the fragment's view model at click time. Codes 6 and 9
 * both call onCreateClicked. Any code below 0 or above 9 calls logOutFragment the same way code 5
 * does, but without its toast.
 */
package com.evdanor.itb.business.ui.search

import android.widget.Toast
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.utils.SearchSource
import com.quabetro.search.suggestions.SearchSuggestionsViewModel
import app.codeless.AppUtils
import app.codeless.AppUtils.startFragment
import app.util4.AppUtils.Companion.hasFeatureAccess

class SearchClickHandler(private val fragment: SearchFragment, private val action: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> fragment.viewModel.showFab.value = false
            1 -> fragment.viewModel.isEditMode.value = true
            // Passes the current search query back as the chosen suggestion, through the
            // fragment's lazily provided dependency cast to the suggestions view model.
            2 -> {
                (fragment.lazyDependency.value as SearchSuggestionsViewModel).onSuggestionSelected(
                    fragment.viewModel.getSearchQuery()
                )
            }
            3 -> fragment.viewModel.isEditMode.value = false
            4 -> {
                val highlight = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                    UpgradeProFragment.FeatureDisplayMode.Feature.RECIPE_BUILDER
                )
                fragment.startFragment(
                    UpgradeProFragment.createWithDisplayMode(
                        "Add - Recipe",
                        highlight
                    )
                )
            }
            5 -> {
                fragment.showToastRes(R.string.added, Toast.LENGTH_SHORT)
                AppUtils.logOutFragment(fragment)
            }
            6 -> fragment.onCreateClicked()
            // Users with brand access open the see-all restaurants screen, which keeps the recipe
            // add/remove flag. Other users go to the upgrade screen, which highlights the
            // restaurant guide.
            7 -> {
                if (hasFeatureAccess(fragment.viewModel.getCurrentUser(), SearchSource.BRANDS)) {
                    fragment.startFragment(
                        SearchFragmentFactory.newSeeAllRestaurantsFragment(fragment.isRecipeAddRemove)
                    )
                } else {
                    val highlight = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.RESTAURANT_GUIDE
                    )
                    fragment.startFragment(
                        UpgradeProFragment.createWithDisplayMode(
                            "Brands - Restaurants",
                            highlight
                        )
                    )
                }
            }
            // Flips the toggle by reading and writing the same state, so two quick clicks bring
            // back the original value.
            8 -> {
                val mutableState = fragment.viewModel.isToggled
                mutableState.value = !mutableState.value
            }
            9 -> fragment.onCreateClicked()
            else -> AppUtils.logOutFragment(fragment)
        }
    }
}
