/*
 * Builds the items of a lazy list from a food list, a user and two states, with mode choosing the
 * layout. Every child receives the same widthPercentState and selectedFoodState objects rather
 * than copies.
 */
package com.quabetro.scanner

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User

// Mode 0 fills the column (title, description, food row), any other mode the row of foods.
class LazyListContent(
    val foods: List<Any>,
    val modifier: Modifier,
    val user: User,
    val widthPercentState: State<Dp>,
    val selectedFoodState: MutableState<Any?>,
    val mode: Int
) : (LazyListScope) -> Unit {
    override fun invoke(itemsScope: LazyListScope) {
        with(itemsScope) {
            when (mode) {
                0 -> {
                    // The title and the description are each their own lazy item, placed ahead of
                    // the food row.
                    item { with(MultipleItemsTitle) { invoke() } }
                    item { with(MultipleItemsDescription) { invoke() } }
                    // FoodRowSection is constructed and then invoked at once with this item scope.
                    item {
                        // In mode 0, foods must hold only Food elements, because the list and the
                        // selection state are cast to Food types without a check.
                        FoodRowSection(
                            items = foods as List<Food>,
                            modifier = modifier,
                            user = user,
                            widthPercentDp = widthPercentState,
                            selectedFood = selectedFoodState as MutableState<Food>
                        )(this)
                    }
                }
                else -> items(foods) { food ->
                    with(modifier) {
                        // This adds one FoodListItem per element, in list order. An empty foods
                        // list yields no items here, while mode 0 always adds its three.
                        FoodListItem(
                            food = food,
                            user = user,
                            modifier = modifier,
                            widthPercent = widthPercentState,
                            selectedFoodState = selectedFoodState
                        )
                    }
                }
            }
        }
    }
}
