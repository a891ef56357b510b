/*
 * On each call, copies the given layout's pixel width into widthState, overwriting the previous
 * value.
 */
package com.quabetro.scanner

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

class WidthMeasurer(
    val widthState: MutableIntState,
    val mode: Int
)  : (LayoutCoordinates) -> Unit {
    override fun invoke(layout: LayoutCoordinates) {
        widthState.intValue = layout.size.width
    }
}
