/*
 * Renders the given foods through com.bumptech.glide.d.b in a full-width row fixed at 53 dp high.
 * items is the list that gets drawn, while state goes only to the SearchFoodClickHandler built
 * with the fragment and 1.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.db.entities.Food

class FoodListContent(
    val items: List<Food>,
    val fragment: SeeAllBrandFoodFragment,
    val state: State<List<Food>>
) {

    @Composable
    operator fun invoke() {
        com.bumptech.glide.d.b(
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp),
            items = items,
            onClick = SearchFoodClickHandler(
                fragment,
                state,
                1
            )
        )
    }
}
