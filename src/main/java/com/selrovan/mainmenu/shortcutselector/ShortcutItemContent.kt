/*
 * Draws one entry of a reorderable shortcut list. It builds a long-press drag handle that gives
 * haptic feedback when a drag starts and ends, and tilts the row while it is dragged. It then
 * passes the item to ShortcutRow with a one-based position and a remove callback.
 */
package com.selrovan.mainmenu.shortcutselector

import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.core.view.HapticFeedbackConstantsCompat
import androidx.core.view.ViewCompat
import sh.calvin.reorderable.ReorderableScope
import com.selrovan.compose.widgets.ActionCallback

class ShortcutItemContent(
    val hostView: View,
    val onRemoveClicked: ShortcutActionHandler
) : @Composable (ReorderableScope, Int, ShortcutItem, Boolean) -> Unit {

    @Composable
    override fun invoke(
        scope: ReorderableScope,
        position: Int,
        shortcutItem: ShortcutItem,
        isDragging: Boolean
    ) {
        // Targets -15 degrees while the row is dragged and 0 otherwise, and the animation eases
        // between the two.
        val rotation by animateFloatAsState(
            targetValue = if (isDragging) -15f else 0f,
            label = "RotationAnimation"
        )

        // Keying by id keeps the state remembered inside ShortcutRow attached to the item, not its
        // slot, when rows are reordered.
        key(shortcutItem.id) {
            val modifier = with(scope) {
                Modifier.longPressDraggableHandle(
                    onDragStarted = { ViewCompat.performHapticFeedback(hostView, HapticFeedbackConstantsCompat.GESTURE_START) },
                    onDragStopped = { ViewCompat.performHapticFeedback(hostView, HapticFeedbackConstantsCompat.GESTURE_END) },
                )
            }
                .rotate(rotation)

            // The zero-based index 0 becomes "1", which ShortcutRow shows as "1.".
            ShortcutRow(
                modifier = modifier,
                position = (position + 1).toString(),
                shortcutItem = shortcutItem,
                onRemoveClicked = ActionCallback(0, onRemoveClicked, shortcutItem)
            )
        }
    }
}
