package com.selrovan.compose.widgets

/**
 * The anchors of a row that swipes both ways: Start (at rest), Trailing (one screen width to the
 * left) and Leading (one screen width to the right). DispatchLambda's case 12 places them.
 */
enum class SwipeAnchor {
    Start,
    Trailing,
    Leading,
}
