package nestedscroll

import androidx.compose.ui.geometry.Offset
import androidx.core.view.ViewCompat

/**
 * Written from its caller (`com.selrovan.compose.tools.ViewInteropNestedScrollConnection`): the View scroll axes
 * along which a Compose delta moves, as `NestedScrollingChildHelper.startNestedScroll` takes them.
 */
fun Offset.toAxis(): Int {
    var axes = ViewCompat.SCROLL_AXIS_NONE
    if (x != 0f) axes = axes or ViewCompat.SCROLL_AXIS_HORIZONTAL
    if (y != 0f) axes = axes or ViewCompat.SCROLL_AXIS_VERTICAL
    return axes
}

/**
 * The part of [available] that a View parent consumed: this array holds the consumed x and y in View's sign, the
 * opposite of Compose's, and no more than was available in each direction is reported.
 */
fun IntArray.toOffset(available: Offset): Offset =
    Offset(consumedPart(this[0] * -1f, available.x), consumedPart(this[1] * -1f, available.y))

private fun consumedPart(consumed: Float, available: Float): Float =
    if (available >= 0f) consumed.coerceIn(0f, available) else consumed.coerceIn(available, 0f)
