package com.quabetro.spoonacular.search

import androidx.compose.runtime.MutableState

// Copies the latest items into the locally held state.
fun SyncFilterItemsEffect(
    items: List<FilterItem>,
    mutableCopy: MutableState<List<FilterItem>>
) {
    // Replaces the whole list, so any local selection changes are discarded.
    mutableCopy.value = items
}
