package com.quabetro.search.createrecipe

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import sh.calvin.reorderable.d
import sh.calvin.reorderable.p1_2
import theme2.currentQuabetroColors

/**
 * One instruction row in the reorderable list. index is zero-based and is shown to the user as
 * index + 1.
 */
class ReorderableItemContent(
    private val reorderableState: p1_2,
    private val index: Int,
    private val item: ReorderInstructions,
    private val isDragging: Boolean,
    private val offsetState: MutableState<IntOffset>,
    private val view: View,
    private val rotationState: State<Float>,
    private val onDragEnd: InstructionEditAction
) {
    @Composable
    operator fun invoke() {
        // Text editing is turned off while this row is being dragged, so a drag gesture does not
        // also edit the text.
        InstructionItem(
            // Drag handle with haptic feedback when dragging starts and stops
            modifier = reorderableState
                .a(Modifier.offset { offsetState.value }, {
                    view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                }, {
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_RELEASE)
                }, d.b)
                .rotate(rotationState.value)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.currentQuabetroColors.warningAmber,
                    shape = if (index == 0) {
                        // Only the first row rounds its top corners. Later rows keep square edges,
                        // so the stacked rows read as one outlined block.
                        RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
                    } else {
                        RectangleShape
                    }
                ),
            number = index + 1,
            text = item.message,
            enabled = !isDragging,
            onTextChange = {
                onDragEnd.invoke(index, item)
            },
        )
    }
}
