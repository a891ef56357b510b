/*
 * Plays haptic feedback on the given view when a gesture callback fires, with the feedback
 * constant chosen by kind: kinds 0 and 2 expect an Offset and use the drag-start value, while kind
 * 1 and every other kind expect a Float and use the gesture-end value.
 */
package com.quabetro.search.createrecipe

import android.view.View
import androidx.compose.ui.geometry.Offset

class HapticFeedbackCallback(
    private val view: View,
    private val kind: Int
) : Function1<Any, Unit> {
    /**
     * The cast runs before the feedback call, so an argument of the wrong type throws
     * ClassCastException and no feedback plays.
     */
    override fun invoke(any: Any) {
        when (this.kind) {
            0 -> {
                val offset = any as Offset
                // HapticFeedbackConstants.DRAG_START
                view.performHapticFeedback(25)
            }
            1 -> {
                val intValue = any as Float
                // HapticFeedbackConstants.GESTURE_END
                view.performHapticFeedback(13)
            }
            2 -> {
                val offset = any as Offset
                // HapticFeedbackConstants.DRAG_START
                view.performHapticFeedback(25)
            }
            else -> {
                val intValue = any as Float
                // HapticFeedbackConstants.GESTURE_END
                view.performHapticFeedback(13)
            }
        }
    }
}
