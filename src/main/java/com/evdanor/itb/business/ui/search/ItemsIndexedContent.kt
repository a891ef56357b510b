/*
 * Renders one row of a lazy food list, chosen by index, as a FoodItem. The checkbox is shown only
 * while inEditMode is true and is ticked when selectedFoods contains an equal Food. A long press
 * or a tap on the row wraps the food in a FoodClickCallback, marked 0 or 1, and runs the matching
 * handler.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.MealPlan2
import com.selrovan.compose.widgets.FoodItem

internal class ItemsIndexedContent(
    private val items: List<Food>,
    private val group: List<Food>,
    private val lossPlan: MealPlan2,
    private val useDecimals: Boolean,
    private val selectedFoods: List<Food>,
    private val onItemLongClick: (Food) -> Unit,
    private val onItemClick: (Food) -> Unit,
    private val inEditMode: State<Boolean>
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within items; an out-of-range index throws.
        val food = items.get(index)
        // Rows whose index is below group.size get 10dp of bottom padding and later rows get 25dp.
        // For example, with a group of 3, indexes 0 to 2 get 10dp and index 3 gets 25dp.
        FoodItem(
            modifier = Modifier
                .padding(bottom = if (index < group.size) 10.dp else 25.dp)
                .combinedClickable(
                    onLongClick = { FoodClickCallback(onItemLongClick, food, 0)() },
                    onClick = { FoodClickCallback(onItemClick, food, 1)() },
                ),
            item = food,
            lossPlan = lossPlan,
            useDecimals = useDecimals,
            onClick = NoOpConsumer.NO_OP_FOOD_4,
            showCheckbox = inEditMode.value,
            isChecked = selectedFoods.contains(food)
        )
    }
}
