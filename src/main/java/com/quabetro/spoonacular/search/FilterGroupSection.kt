/*
 * Shows one filter group as a three-column grid of chips. It keeps its own copy of the items in
 * itemsState so taps can update the chips at once, and it re-syncs that copy whenever the caller
 * passes a new list.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.repository.MultiScreenLambda

@Composable
fun filterGroupSection(
    modifier: Modifier,
    filterGroupTitle: String,
    items: List<FilterItem>,
    onItemsChanged: (List<FilterItem>) -> Unit
) {
    // remember keeps this state across recompositions, so the initial items value is used only on
    // first composition.
    val itemsState = remember { mutableStateOf(items) }
    // Because the effect is keyed on items, it reruns when the caller supplies a different list
    // and overwrites any local edits with that list.
    LaunchedEffect(items) {
        SyncFilterItemsEffect(items, itemsState)
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        content = { MultiScreenLambda(itemsState, Modifier, itemsState.value, filterGroupTitle, onItemsChanged, 5)(this) }
    )
}
