/*
 * Forwards a tap in the invite-to-groups list to its adapter with the bound group: mode 0 reports
 * the group row itself, any other mode the invitee icon on that row.
 */
package app.callbacks

import android.view.View
import com.evdanor.itb.business.adapter.community.InviteToGroupsAdapter
import com.evdanor.itb.common.entities.Group

class InviteGroupClickListener(adapter: InviteToGroupsAdapter, group: Group, mode: Int) : View.OnClickListener {
    private val mAdapter: InviteToGroupsAdapter
    private val mode: Int
    private var mGroup: Group
    override fun onClick(v: View) {
        when (mode) {
            0 -> mAdapter.onGroupClick(mGroup)
            else -> mAdapter.onInviteeIconClick(mGroup)
        }
    }

    init {
        mAdapter = adapter
        mGroup = group
        this.mode = mode
    }
}
