/*
 * Handles a click on a group in the suggested list. It passes the group, with the source label
 * "Suggested", to the listener held by the suggest content adapter. The constructor used fixes the
 * mode, so one class serves both opening a group and joining it.
 */
package app.quavovo

import android.view.View
import com.evdanor.itb.business.adapter.checklist.SuggestContentAdapter
import com.evdanor.itb.common.entities.Group

class SuggestGroupClickListener : View.OnClickListener {
    // Fields
    val mode: Int
    val suggestContentAdapter: SuggestContentAdapter
    val group: Group

    // Forwards clicks to onGroupClick()
    constructor(suggestContentAdapter: SuggestContentAdapter, group: Group) {
        // The two constructors differ only in argument order, and that order is what selects the
        // mode.
        this.mode = 0
        this.suggestContentAdapter = suggestContentAdapter
        this.group = group
    }

    // Forwards clicks to onJoinClick() for groups not yet joined
    constructor(group: Group, suggestContentAdapter: SuggestContentAdapter) {
        this.mode = 1
        this.group = group
        this.suggestContentAdapter = suggestContentAdapter
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The listener is read from the adapter when the click happens, so a later
                // replacement is picked up. A null listener makes the click a no-op.
                val listener = suggestContentAdapter.onGroupClickListener
                if (listener != null) {
                    listener.onGroupClick(group, "Suggested")
                }
            }
            else -> {
                if (!group.isJoined) {
                    val listener = suggestContentAdapter.onGroupClickListener
                    if (listener != null) {
                        listener.onJoinClick(group, "Suggested")
                    }
                }
            }
        }
    }
}
