package com.evdanor.itb.common.utils

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * SnapOnScrollListener.kt
 *
 * Scroll listener to notify when the RecyclerView with [PagerSnapHelper] has reached a new position.
 * Can define when the notifications are dispatched with [behavior].
 * Listen for position update with [onSnapPositionChangeListener].
 */
class SnapOnScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val behavior: ScrollNotifyMode,
    var onSnapPositionChangeListener: Refreshable
) : RecyclerView.OnScrollListener() {

    /**
     * Starting at NO_POSITION makes the first resolved snap position trigger a refresh.
     */
    private var lastSnapPosition = RecyclerView.NO_POSITION

    fun dispatchSnapPosition(recyclerView: RecyclerView) {
        // A missing layout manager or snap view yields NO_POSITION. Moving from a real position to
        // NO_POSITION also counts as a change.
        val snapPosition = recyclerView.layoutManager?.let { layoutManager ->
            snapHelper.findSnapView(layoutManager)?.let { snapView ->
                layoutManager.getPosition(snapView)
            }
        } ?: RecyclerView.NO_POSITION
        val snapPositionChanged = lastSnapPosition != snapPosition

        if (snapPositionChanged) {
            // The listener receives no position. It is refreshed only when the position differs
            // from the last one.
            onSnapPositionChangeListener.refresh()
            lastSnapPosition = snapPosition
        }

    }

    /**
     * In idle mode, notification happens once, when scrolling settles.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val isScrollStateIdle = newState == RecyclerView.SCROLL_STATE_IDLE
        val shouldNotifyStateIdle = behavior == ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE
        if (shouldNotifyStateIdle && isScrollStateIdle) {
            dispatchSnapPosition(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // No need to check scroll state! Always notify when there is a change in scrolling.
        val alwaysNotify = behavior == ScrollNotifyMode.NOTIFY_ON_SCROLL
        if (alwaysNotify) {
            dispatchSnapPosition(recyclerView)
        }
    }
}
