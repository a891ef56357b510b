package com.selrovan.compose.widgets

/**
 * The anchors a SwipeRevealRow settles on: Start (at rest) and End (swiped across, which runs the
 * row's action).
 */
enum class DragAnchor {
    Start,
    End,
}
