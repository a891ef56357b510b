/*
 * Draws a horizontal, scrollable row of selectable food cards that share one selection. Each card
 * is highlighted when its food has the same id as the food held in selectedFood. Tapping a card
 * writes that food back into the state, so every reader of it recomposes. Card width comes from
 * the widthPercentDp state supplied by the caller.
 */
package com.quabetro.scanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User

data class FoodRowSection(
    val items: List<Food>,
    val modifier: Modifier,
    val user: User,

    val widthPercentDp: State<Dp>,
    val selectedFood: MutableState<Food>
) {
    // Content of a single list item that shows the foods in a horizontal row.
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // Selection is matched by id, not by object, so a different Food instance with the
            // same id still shows as selected.
            items(items) { food ->
                SelectableFood(
                    modifier = modifier.width(widthPercentDp.value),
                    food = food,
                    user = user,
                    selected = selectedFood.value.id == food.id,
                    onClick = { selectedFood.value = food }
                )
            }
        }
    }
}
