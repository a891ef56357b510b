/*
 * Shows grouped search results in a lazy column with side and bottom padding, and leaves item
 * emission to CallbackDispatcher.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.repository.CallbackDispatcher
import app.comment.posting.ActionHandler

class SearchResultsContent(
    val listState: LazyListState,
    val groupedItems: Map<*, *>,
    val onItemClick: ActionHandler,
) {
    @Composable
    operator fun invoke() {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 110.dp),
        ) {
            // Hands the LazyListScope, the grouped items and the click handler to a
            // CallbackDispatcher built with 19.
            CallbackDispatcher(19, groupedItems, onItemClick).invoke(this)
        }
    }
}
