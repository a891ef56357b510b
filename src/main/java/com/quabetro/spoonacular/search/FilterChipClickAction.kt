/*
 * Handles a tap on a filter chip: it rebuilds the group's list, publishes it to itemsState, logs a
 * FilterEvent only when the tap selects the chip, and then passes the list to onItemsChanged.
 */
package com.quabetro.spoonacular.search

import app.analytics2.EventBus2
import androidx.compose.runtime.MutableState
import events.FilterEvent

// Deselects every other item and toggles the clicked one.
class FilterChipClickAction(
    private val items: List<FilterItem>,
    private val filterItem: FilterItem,
    private val filterGroupTitle: String,
    private val onItemsChanged: (List<FilterItem>) -> Unit,
    private val itemsState: MutableState<List<FilterItem>>
) : Function0<Unit> {
    override fun invoke() {
        val mutableItems = items.toMutableList()
        mutableItems.forEach { otherItem ->
            if (otherItem != filterItem) {
                // This changes the shared FilterItem objects in place, because toMutableList
                // copies references rather than items.
                otherItem.isSelected = false
            }
        }
        // filterItem must be present in items, and the lookup uses data-class equality on title
        // and isSelected.
        val index = mutableItems.indexOf(filterItem)
        val updatedItem = filterItem.copy(isSelected = !filterItem.isSelected)
        mutableItems[index] = updatedItem
        itemsState.value = mutableItems
        if (updatedItem.isSelected) {
            EventBus2.dispatch(FilterEvent(filterGroupTitle, filterItem.title))
        }
        onItemsChanged(mutableItems)
    }
}
