/*
 * Shows the category at the given index as a label that, when clicked, passes that category to
 * onCategoryTapped.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun LazyItemScope.CategoryItemContent(
    index: Int,
    items: Array<Any?>,
    onCategoryTapped: (HubWidgetItem) -> Unit,
) {
    // This cast fails unless the slot at index holds a HubWidgetItem.
    val category = items[index] as HubWidgetItem
    CategoryLabelContent(
        modifier = Modifier.clickable { onCategoryTapped(category) },
        category = category,
    )
}
