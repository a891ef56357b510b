/*
 * Shows every HubWidgetItem as a horizontally scrolling row of tappable category labels, with 10
 * dp padding at both ends and 10 dp between labels.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CategoryRow(
    modifier: Modifier,
    onCategoryTapped: (HubWidgetItem) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // One item per HubWidgetItem value, in declaration order, as CallbackForwarder's kind 2 lays them out.
        val categories = HubWidgetItem.values()
        // The item count comes from the same array that is passed on, so each index is in range.
        // The array is widened to Array<Any?> to fit CategoryItemContent's parameter.
        items(categories.size) { index -> CategoryItemContent(index, categories as Array<Any?>, onCategoryTapped) }
    }
}
