/*
 * Renders one instruction row of a reorderable list. The row can be swiped to reveal delete icons
 * on either side, and it tilts while it is dragged. The swipe offset reported by SwipeRevealRow is
 * held in state here. That offset and the tilt animation are passed to ReorderableItemContent,
 * which applies both to the instruction card. When the swipe action fires, onReorder receives the
 * row's index and instruction.
 */
package com.quabetro.search.createrecipe

import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import com.selrovan.compose.widgets.SwipeRevealRow
import sh.calvin.reorderable.ReorderableScope
import kotlin.math.roundToInt
import theme2.ThemeDefaults

/**
 * onReorder runs when the swipe action fires. onDragEnd is only passed on, and
 * ReorderableItemContent calls it when the instruction text changes.
 */
class ReorderableColumnContent(
    private val onReorder: InstructionEditAction,
    private val view: View,
    private val onDragEnd: InstructionEditAction
) {
    @Composable
    operator fun ReorderableScope.invoke(
        index: Int,
        item: Instruction,
        isDragging: Boolean
    ) {
        // Animates the tilt to -15 degrees when dragging starts and back to 0 when it ends, so the
        // angle changes smoothly instead of jumping.
        val rotationState = animateFloatAsState(
            targetValue = if (isDragging) -15f else 0f,
            label = "RotationAnimation"
        )

        // Holds the horizontal swipe offset as whole pixels. The float from onOffsetChanged is
        // rounded, so 12.6 becomes 13, and the vertical part stays 0.
        val offsetState = remember { mutableStateOf(IntOffset.Zero) }
        // Keying by the instruction's id ties each row's swipe state to its instruction rather than to
        // its position when rows are reordered.
        key(item.id) {
            SwipeRevealRow(
                modifier = Modifier.background(ThemeDefaults.disabledGray),
                onAction = {
                    onReorder(index, item)
                },
                onOffsetChanged = {
                    offsetState.value = IntOffset(it.roundToInt(), 0)
                },
                leadingView = { DeleteIconStart() },
                trailingView = { DeleteIconEnd() }
            ) {
                // The trailing () calls invoke on the new object, composing the card in the row's
                // content slot. this@invoke passes in the ReorderableScope that the drag handle
                // modifier needs.
                ReorderableItemContent(this@invoke, index, item, isDragging, offsetState, view, rotationState, onDragEnd)()
            }
        }
    }
}
