/*
 * Forwards taps on a suggested-group card to its adapter, tagging each call with the source
 * "Suggested": mode 0 opens the group and any other mode joins it, the reverse of the
 * group-description listener, where mode 0 joins.
 */
package app.callbacks

import android.view.View
import com.evdanor.itb.business.adapter.community.GroupsHomeSuggestedAdapter.SuggestedGroupsAdapter
import com.evdanor.itb.common.entities.Group

class SuggestedGroupClickListener(adapter: SuggestedGroupsAdapter, group: Group, mode: Int) : View.OnClickListener {
    private val mAdapter: SuggestedGroupsAdapter
    private val mode: Int
    private var mGroup: Group
    override fun onClick(v: View) {
        when (mode) {
            0 -> mAdapter.onItemClick(mGroup, "Suggested")
            else -> mAdapter.onJoinClick(mGroup, "Suggested")
        }
    }

    init {
        mAdapter = adapter
        mGroup = group
        this.mode = mode
    }
}
