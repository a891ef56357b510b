/*
 * Plays the platform's confirm haptic feedback on the given view.
 */
package com.selrovan.compose.widgets

import android.view.HapticFeedbackConstants
import android.view.View

fun HapticFeedbackEffect(view: View) {
    view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
}
