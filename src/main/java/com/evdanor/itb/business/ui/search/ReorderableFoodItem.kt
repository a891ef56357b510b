/*
 * Renders one food row in a drag-to-reorder list. The row is clickable, is picked up with a long
 * press, and tilts while dragged. Drag start and stop run view-based callbacks, and a shared food
 * item widget draws the row with the food's values for the loss plan.
 */
package com.evdanor.itb.business.ui.search

import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import com.evdanor.itb.business.ui.FragmentProvider
import com.quabetro.search.createrecipe.HapticFeedbackCallback
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.LossPlan
import searchmodel.FoodItem
import sh.calvin.reorderable.ReorderableCollectionItemScope

class ReorderableFoodItem(
    private val item: FoodItem,
    private val favorites: List<Food>,
    private val isEditable: Boolean,
    private val lossPlan: LossPlan,
    private val isEnabled: Boolean,
    private val onClick: (FoodItem) -> Unit,
    private val view: View,
) {
    @Composable
    operator fun invoke(
        scope: ReorderableCollectionItemScope,
        isDragging: Boolean,
    ) {
        // Tilts the item while it is being dragged
        val rotation = animateFloatAsState(
            if (isDragging) -15.0f else 0.0f,
            label = "RotationAnimation",
        )
        // longPressDraggableHandle is an extension inside the reorderable item scope, so the
        // modifier chain has to be built within with(scope).
        val modifier = with(scope) {
            Modifier
                .clickable { onClick(item) }
                .longPressDraggableHandle(
                    onDragStarted = HapticFeedbackCallback(view, 0),
                    onDragStopped = { FragmentProvider(view, 20)() },
                )
                .rotate(rotation.value)
        }
        val food = item.food
        // A row shows as selected only in edit mode and only when its food is found in favorites
        // by equality; e.g. a favorite shown outside edit mode is not selected.
        val isSelected = favorites.contains(food) && isEditable
        com.selrovan.compose.widgets.FoodItem(
            modifier,
            NoOpConsumer.NO_OP_FOOD_0,
            food,
            lossPlan,
            isEnabled,
            isEditable,
            isSelected,
        )
    }
}
