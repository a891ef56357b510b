/*
 * Holds the search screen's state for one section. When invoked during composition, it renders the
 * fragment's ReorderableResults with that state, passing the section, plan, edit and loading
 * flags, results, both recipe lists and the create callback in that order.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evdanor.itb.business.viewmodel.SearchResult
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.enums.MealPlan2
import searchmodel.SearchTab

class SearchContentUpdater(
    private val fragment: SearchFragment,
    private val modifier: Modifier,
    private val section: SearchTab,
    private val lossPlan: MealPlan2,
    private val isEditMode: Boolean,
    private val isLoading: Boolean,
    private val searchResult: SearchResult,
    private val myRecipes: List<Recipe>,
    private val selectedRecipes: List<Recipe>,
    private val onCreateClicked: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // with(SearchFragment) brings the companion into scope so that ReorderableResults can be
        // resolved as an extension called on this fragment instance.
        with(SearchFragment) {
            fragment.ReorderableResults(
                section,
                lossPlan,
                isEditMode,
                isLoading,
                searchResult,
                myRecipes,
                selectedRecipes,
                onCreateClicked
            )
        }
    }

}
