/*
 * Works through two listener roles that share the fields below. Touch interception records the
 * active pointer's start point and its offset. The scroll-state callback judges that offset once,
 * when the state changes from idle to dragging. Neither role works alone, so one instance must be
 * added both as an item touch listener and as a scroll listener. Touch events are never consumed.
 */
package com.evdanor.itb.common.utils

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Stops a [RecyclerView] scroll when a drag starts mainly along the axis
 * its layout manager cannot scroll.
 */
class DirectionalScrollStopper : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    /**
     * Only moves of this pointer update the deltas; a new finger takes over this role and resets
     * the origin.
     */
    var activePointerId = 0
    var initialX = 0
    var initialY = 0
    var deltaX = 0
    var deltaY = 0
    var scrollState = RecyclerView.SCROLL_STATE_IDLE

    override fun onInterceptTouchEvent(
        rv: RecyclerView,
        e: MotionEvent
    ): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, so 12.6 becomes 13.
                initialX = (e.x + 0.5f).toInt()
                initialY = (e.y + 0.5f).toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)
                if (index < 0) return false
                // After dragging starts, the deltas freeze at the offset that triggered the drag.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) return false
                val x = (e.getX(index) + 0.5f).toInt()
                val y = (e.getY(index) + 0.5f).toInt()
                deltaX = x - initialX
                deltaY = y - initialY
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = e.actionIndex
                activePointerId = e.getPointerId(index)
                initialX = (e.getX(index) + 0.5f).toInt()
                initialY = (e.getY(index) + 0.5f).toInt()
            }

            else -> { // other actions are ignored
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // not used
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // not used
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState
        if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val lm = recyclerView.layoutManager
            if (lm != null) {
                val canScrollHorizontally = lm.canScrollHorizontally()
                val canScrollVertically = lm.canScrollVertically()
                // A layout manager that scrolls both axes or neither has no cross axis to reject.
                if (canScrollHorizontally == canScrollVertically) return
                // Example: a vertical list with deltaX 30 and deltaY -10 has 30 > 10, so the drag
                // stops; equal magnitudes never stop it.
                if (canScrollHorizontally &&
                    abs(deltaY) > abs(deltaX) ||
                    canScrollVertically && abs(deltaX) > abs(deltaY)
                ) {
                    recyclerView.stopScroll()
                }
            }
        }
    }

}
