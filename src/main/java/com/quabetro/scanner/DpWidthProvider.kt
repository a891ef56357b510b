package com.quabetro.scanner

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Mode 0 gives 70% of the measured width, any other mode the full width.
class DpWidthProvider(
    val density: Density,
    val widthState: MutableIntState,
    val mode: Int
) : () -> Dp {
    override fun invoke(): Dp = with(density) {
        when (mode) {
            // For example, 400 px at density 2 is 200 dp, so mode 0 yields 140 dp.
            0 -> widthState.intValue.toDp() * 0.7f
            else -> widthState.intValue.toDp()
        }
    }
}
