/*
 * Draws a single instruction card for the reorderable list and makes the whole card its drag
 * handle. The card is shifted by the swipe offset and rotated by the animated angle, both supplied
 * by ReorderableColumnContent. Text edits go to onDragEnd with the zero-based index, while the
 * card shows the one-based step number.
 */
package com.quabetro.search.createrecipe

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import sh.calvin.reorderable.ReorderableScope
import theme2.ThemeDefaults

class ReorderableItemContent(
    private val reorderableState: ReorderableScope,
    private val index: Int,
    private val item: Instruction,
    private val isDragging: Boolean,
    private val offsetState: MutableState<IntOffset>,
    private val view: View,
    private val rotationState: State<Float>,
    private val onDragEnd: InstructionEditAction
) {
    @Composable
    operator fun invoke() {
        // The card is labelled index + 1, so the first step reads 1. Editing is turned off while
        // the card is being dragged, so text cannot change mid-drag.
        InstructionItem(
            // Drag handle with haptic feedback when dragging starts and stops
            modifier = with(reorderableState) {
                // draggableHandle exists only on ReorderableScope, which is why the modifier is
                // built inside with(reorderableState). The offset comes first, so the card follows
                // the swipe. Haptic feedback marks both the start and the end of a drag.
                Modifier.offset { offsetState.value }.draggableHandle(onDragStarted = {
                    view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                }, onDragStopped = {
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_RELEASE)
                }) }
                .rotate(rotationState.value)
                .border(
                    width = 1.dp,
                    color = ThemeDefaults.warningAmber,
                    shape = if (index == 0) {
                        // Only the first card, at index 0, gets rounded top corners, giving the
                        // list a rounded top edge. Every later card has square corners, so stacked
                        // borders meet flush.
                        RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
                    } else {
                        RectangleShape
                    }
                ),
            index = index + 1,
            instruction = item.message,
            enabled = !isDragging,
            onInstructionChanged = {
                onDragEnd.invoke(index, it)
            },
        )
    }
}
