/*
 * Suspends while it turns an anchored-drag state's offset into whole-pixel horizontal IntOffset
 * callbacks. Repeated equal offsets are dropped. requireOffset fails until the offset is
 * initialized, so anchors must be set before collecting.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.ExperimentalFoundationApi

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun AnchoredOffsetCollector(
    state: AnchoredDraggableState<DragAnchor>,
    onOffsetChanged: (offset: IntOffset) -> Unit
) {
    snapshotFlow { state.requireOffset() }
        .distinctUntilChanged()
        .collectLatest { offset ->
            onOffsetChanged(IntOffset(offset.roundToInt(), 0))
        }
}
