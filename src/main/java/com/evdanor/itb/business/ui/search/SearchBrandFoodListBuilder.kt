/*
 * Fills a lazy list with grouped brand foods. For each map entry, in the map's iteration order, it
 * adds one header titled with the entry's key, then one row per element of that entry's list.
 * Headers share the whole map and the edit-mode state, and rows share the meal plan, the decimals
 * flag taken from isPro and the click handlers.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.MealPlan2
import searchmodel.FoodItem
import searchmodel.SearchItem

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
            for ((first: String, second: List<Any>) in items) {
                item {
                    with(TabHeaderItem(
                        title = first,
                        tabs = items,
                        checkedState = inEditModeState, fragment = fragment
                    )) { invoke() }
                }
                // The group is cast to List<Food> without a check, so each of its elements is
                // expected to be a Food. The selected list keeps only FoodItem entries and is
                // rebuilt for every row. Two groups of 3 and 2 foods yield 2 headers plus 5 rows.
                itemsIndexed(second) { index, _ -> with(ItemsIndexedContent(
                    items = second as List<Food>,
                    group = second,
                    lossPlan = lossPlan,
                    useDecimals = isPro,
                    selectedFoods = selectedFoods.filterIsInstance<FoodItem>().map { it.food },
                    onItemLongClick = onItemLongClick,
                    onItemClick = { onItemClick(it) },
                    inEditMode = inEditModeState
                )) { invoke(index) } }
            }
        }
    }
}
