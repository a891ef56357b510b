package com.selrovan.compose.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState

// Runs the action once the row has settled on either swipe side.
@OptIn(ExperimentalFoundationApi::class)
public suspend fun AnchoredSwipeEffect(state: AnchoredDraggableState<DragAnchor>, onAction: () -> Unit) {
  // Both sides run the same action. Any other anchor value runs nothing.
  if (state.currentValue == DragAnchor.End) {
    onAction()
  } else if (state.currentValue == DragAnchor.Start) {
    onAction()
  }
}
