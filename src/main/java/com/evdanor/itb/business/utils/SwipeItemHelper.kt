/*
 * ItemTouchHelper callback that allows only left swipes, and only on holders of view type 80;
 * dragging is never allowed. On a swipe it sets a preference flag keyed by the access token and
 * refreshes the tracker adapter through the listener's fragment.
 */
package com.evdanor.itb.business.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.itb.business.ui.home.HomeTrackerResultCallback
import app.comment.media.ResultListener

open class SwipeItemHelper : ItemTouchHelper.Callback() {
    var swipeListener: ResultListener? = null

    final override fun getMovementFlags(view: RecyclerView, holder: RecyclerView.ViewHolder): Int {
        // Drag flags are 0. Holders of any other view type get 0 swipe flags and cannot be swiped.
        return makeMovementFlags(
            0,
            if (holder.getItemViewType() == 80) ItemTouchHelper.LEFT else 0
        )
    }

    final override fun onMove(
        view: RecyclerView,
        holder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false means a move is never accepted.
        return false
    }

    final override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
        // With no listener, a swipe changes no state here. A listener that is not a
        // HomeTrackerResultCallback throws ClassCastException.
        swipeListener?.let { listener ->
            (listener as HomeTrackerResultCallback).fragment.run {
                // The key ends with the access token the tracker adapter reads it under.
                userPreferences.setFlag("swipe_dismiss_checklist" + userPreferences.accessToken, true)
                // The adapter is refreshed only when a user is present.
                user?.let { trackerAdapter?.updateUser(it) }
            }
        }
    }

    fun setOnItemSwipeListener(listener : ResultListener?) {
        swipeListener = listener
    }
}
