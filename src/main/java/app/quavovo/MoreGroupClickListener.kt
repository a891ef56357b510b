/*
 * Handles a click on a group in the more-groups list. It passes the group, with the source label
 * "More Groups", to the adapter's group click listener. The constructor used fixes the mode, so
 * one class serves both opening a group and joining it.
 */
package app.quavovo

import android.view.View
import com.evdanor.itb.business.adapter.checklist.MoreGroupsAdapter
import com.evdanor.itb.common.entities.Group

class MoreGroupClickListener : View.OnClickListener {
    // Fields
    val mode: Int
    val moreGroupsAdapter: MoreGroupsAdapter
    val group: Group

    // Forwards clicks to onGroupClick()
    constructor(moreGroupsAdapter: MoreGroupsAdapter, group: Group) {
        // The two constructors differ only in argument order, and that order is what selects the
        // mode.
        this.mode = 0
        this.moreGroupsAdapter = moreGroupsAdapter
        this.group = group
    }

    // Forwards clicks to onJoinClick() for groups not yet joined
    constructor(group: Group, moreGroupsAdapter: MoreGroupsAdapter) {
        this.mode = 1
        this.group = group
        this.moreGroupsAdapter = moreGroupsAdapter
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The listener is read from the adapter at click time, so one set after this
                // object was built is still used. With none set, the click does nothing.
                val listener = moreGroupsAdapter.onGroupClickListener
                if (listener != null) {
                    listener.onGroupClick(group, "More Groups")
                }
            }
            else -> {
                if (!group.isJoined) {
                    val listener = moreGroupsAdapter.onGroupClickListener
                    if (listener != null) {
                        listener.onJoinClick(group, "More Groups")
                    }
                }
            }
        }
    }
}
