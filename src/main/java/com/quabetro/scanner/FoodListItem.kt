package com.quabetro.scanner

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User

/** One scanned food as its own list item; selection is matched by id, as in FoodRowSection. */
@Composable
fun FoodListItem(food: Any?, user: User, modifier: Modifier, widthPercent: State<Dp>, selectedFoodState: MutableState<Any?>) {
    val item = food as Food
    SelectableFood(
        modifier = modifier.width(widthPercent.value),
        food = item,
        user = user,
        selected = (selectedFoodState.value as Food?)?.id == item.id,
        onClick = { selectedFoodState.value = item }
    )
}
