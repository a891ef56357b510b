/*
 * Forwards a tapped search result and its section to the fragment. For index 0 or 1 the value is
 * cast to Recipe and wrapped in a RecipeItem, and any other index casts it straight to SearchItem.
 */
package com.evdanor.itb.business.ui.search

import com.evdanor.itb.common.db.entities.Recipe
import searchmodel.RecipeItem
import searchmodel.SearchItem
import searchmodel.SearchTab as SearchSection

class SearchResultClickHandler(
    private val fragment: SearchFragment,
    private val section: SearchSection,
    private val index: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        this.fragment.onItemTapped(
            when (index) {
                0 -> RecipeItem(p1 as Recipe)
                1 -> RecipeItem(p1 as Recipe)
                else -> p1 as SearchItem
            },
            section,
        )
    }
}
