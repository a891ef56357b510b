/*
 * Draws one row of a lazy food list for SearchIngredientsFragment. The food is looked up by index,
 * and the row is wrapped in a clickable modifier that toggles that food through
 * ToggleFoodSelection. It is then drawn by FoodItem, which shows checkboxes once anything is
 * selected.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.MealPlan2
import com.selrovan.compose.widgets.FoodItem

class SearchFoodItemContent(
    private val items: List<Food>,
    private val sublist: List<Food>,
    private val selectedFoods: List<Food>,
    private val lossPlan: MealPlan2,
    private val userIsUseDecimals: Boolean,
    private val fragment: SearchIngredientsFragment
) {
     
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be a valid position in items, or this throws IndexOutOfBoundsException.
        val item = items[index]

        // Spacing depends on sublist, not items. With a three-item sublist, indices 0 and 1 get a
        // 10.dp bottom gap, and index 2 or higher gets none.
        val modifier = Modifier
            .padding(top = 0.dp, bottom = if (index < sublist.lastIndex) 10.dp else 0.dp )
            .clickable(
                onClick = ToggleFoodSelection(
                   selectedFoods = selectedFoods,
                    fragment = fragment,
                    food = item,
                )
            )

        // True when at least one food is selected, so checkboxes appear on every row as soon as
        // one item is picked.
        val selectionSize = selectedFoods.size.takeIf {
            it > 0
        } != null
        FoodItem(
            modifier = modifier,
            item = item,
            lossPlan = lossPlan,
            useDecimals = userIsUseDecimals,
            showCheckbox = selectionSize,
            isChecked = selectedFoods.contains(item),
            onClick = NoOpConsumer.NO_OP_FOOD_3,
        )
    }
}
