/*
 * Returns scale times the current progress bar width, reading the state on each call.
 */
package com.quabetro.streaks.currentstreak

import androidx.compose.runtime.MutableState

private class ProgressWidthLambda(val scale: Double, val progressBarWidth: MutableState<Int>): () -> Double{
    override fun invoke(): Double {
        return scale * progressBarWidth.value.toInt()
    }
}
