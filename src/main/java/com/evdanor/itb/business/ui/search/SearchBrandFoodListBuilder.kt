package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.common.db.enums.MealPlan2
import searchmodel.SearchItem

/**
 * Each map entry becomes one header item followed by that entry's list.
 */
class SearchBrandFoodListBuilder(
    private val items: Map<String, List<Any>>,
    private val inEditModeState: State<Boolean>,
    private val fragment: SeeAllBrandFoodFragment,
    private val lossPlan: MealPlan2,
    private val isPro: Boolean,
    private val selectedFoods: List<SearchItem>,
    private val onItemLongClick: SearchFoodClickHandler,
    private val onItemClick: FoodSelectionCallback
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        p1.run {
            // Sections follow the map's own iteration order. An empty list still gets its header.
            for ((first: String, second: List<Any>) in items) {
                item {
                    // The header receives the whole map, not only this section's list.
                    TabHeaderItem(
                        title = first,
                        items = items,
                        inEditModeState = inEditModeState, fragment = fragment
                    )
                }
                // The same section list serves as both items and tempSectionItems.
                ItemsIndexedContent(
                    items = second,
                    tempSectionItems = second,
                    lossPlan = lossPlan,
                    isPro = isPro,
                    filteredList = selectedFoods,
                    onItemLongClick = onItemLongClick,
                    onItemClick = onItemClick,
                    isEditModeEnabled = inEditModeState
                )
            }
        }
    }
}
