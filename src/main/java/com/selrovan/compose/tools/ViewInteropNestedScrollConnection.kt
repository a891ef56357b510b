package com.selrovan.compose.tools

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.math.ceil
import kotlin.math.floor
import nestedscroll.toAxis
import nestedscroll.toOffset

/**
 * Bridges Compose nested scrolling to View nested scrolling parents, so an enclosing View can take
 * part in scrolls and flings that start in Compose.
 */
internal class ViewInteropNestedScrollConnection(val view: View) :
    NestedScrollConnection {

    private val nestedScrollingHelper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(
            view,
        )
    }

    /**
     * One buffer is shared by every dispatch, so each scroll clears it first so that an earlier
     * call's values don't carry over.
     */
    private val consumed by lazy(LazyThreadSafetyMode.NONE) {
        IntArray(2)
    }

    /**
     * NestedScrollingChildHelper.startNestedScroll returns false while nested scrolling is
     * disabled, so without this no parent would ever be reached.
     */
    init {
        ViewCompat.setNestedScrollingEnabled(view, true)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Returns true straight away if a parent for this type is already attached, so calling it
        // on every scroll is cheap.
        return if (nestedScrollingHelper.startNestedScroll(available.toAxis(), source.type())) {
            consumed.fill(0)
            // Compose offsets point the opposite way to View scroll deltas, so each value is
            // rounded away from zero and negated; e.g. available.y 10.4f is sent as -11.
            nestedScrollingHelper.dispatchNestedPreScroll(
                available.x.ceilAwayFromZero().toInt() * -1,
                available.y.ceilAwayFromZero().toInt() * -1,
                consumed,
                null,
                source.type(),
            )
            consumed.toOffset(available)
        } else {
            // With no cooperating parent nothing is consumed, so the whole delta stays with
            // Compose.
            Offset.Zero
        }
    }

    override fun onPostScroll(
        consumedScroll: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        return if (nestedScrollingHelper.startNestedScroll(available.toAxis(), source.type())) {
            consumed.fill(0)
            nestedScrollingHelper.dispatchNestedScroll(
                consumedScroll.x.ceilAwayFromZero().toInt() * -1,
                consumedScroll.y.ceilAwayFromZero().toInt() * -1,
                available.x.ceilAwayFromZero().toInt() * -1,
                available.y.ceilAwayFromZero().toInt() * -1,
                null,
                source.type(),
                consumed,
            )
            consumed.toOffset(available)
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        var consumed = false
        // The parent may take the whole fling first; what it leaves goes to the child, and the
        // child's leftover is offered to the parent in onPostFling.
        if (nestedScrollingHelper.dispatchNestedPreFling(
                available.x * -1.0f,
                available.y * -1.0f,
            )
        ) {
            consumed = true
        }

        // Every active nested scroll is stopped, touch and non-touch.
        if (nestedScrollingHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
            nestedScrollingHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
        }
        if (nestedScrollingHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            nestedScrollingHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }

        // All or nothing: a fling taken by a parent is reported fully consumed.
        return if (consumed) available else Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // The velocity the child left is offered as a fling it has already handled.
        return if (nestedScrollingHelper.dispatchNestedFling(
                available.x * -1.0f,
                available.y * -1.0f,
                true,
            )
        ) {
            available
        } else {
            Velocity.Zero
        }
    }

}

// Drag is reported to views as touch scrolling, every other source as non-touch.
private fun NestedScrollSource.type(): Int =
    if (this == NestedScrollSource.Drag) ViewCompat.TYPE_TOUCH else ViewCompat.TYPE_NON_TOUCH

// Rounds away from zero so that partial pixels are not lost when converting to view offsets.
private fun Float.ceilAwayFromZero(): Float = if (this >= 0.0f) ceil(this) else floor(this)
