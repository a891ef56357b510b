package com.selrovan.compose.widgets

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A column of [items] on [state] (the state a reorderable list state drags), [header] above them.
 */
@Composable
fun ReorderableLazyColumn(
    modifier: Modifier,
    state: LazyListState,
    items: List<Any>,
    header: @Composable () -> Unit,
) {
    LazyColumn(modifier, state) {
        item { header() }
        itemsIndexed(items) { _, item -> Text(item.toString()) }
    }
}
