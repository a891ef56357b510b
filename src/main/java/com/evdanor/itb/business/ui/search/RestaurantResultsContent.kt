package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import callbacks.RestaurantClickListener

/**
 * The A-Z restaurants list: a header per section title, then its restaurants; a tapped row goes to
 * [onClick]. The caller owns [state], which the section index scrolls.
 */
@Composable
fun SearchResultsContent(
    state: LazyListState,
    restaurants: Map<String, List<SearchSectionsHolder.RestaurantItem>>,
    onClick: RestaurantClickListener,
) {
    LazyColumn(
        state = state,
        contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 110.dp),
    ) {
        for ((title, items) in restaurants) {
            item { Text(text = title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp)) }
            items(items) { item ->
                Text(
                    text = item.restaurant.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClick(item) }
                        .padding(vertical = 12.dp)
                )
            }
        }
    }
}
