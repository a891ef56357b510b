/*
 * Records scrolling without taking part in it. Each pre-scroll delta offered to this connection is
 * added into offsetState, so composables reading that state recompose with the running total. None
 * of the delta is consumed.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ScrollOffsetConnection : NestedScrollConnection {
    val offsetState: MutableState<Offset> = mutableStateOf(Offset.Zero)
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Offsets add per axis: (0, -30) followed by (0, 10) leaves (0, -20).
        offsetState.value += available
        return super.onPreScroll(available, source)
    }
}
