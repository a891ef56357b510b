package app.callbacks

import android.view.View
import com.evdanor.itb.business.adapter.community.GroupsSmallItemAdapter
import com.evdanor.itb.common.entities.GroupWithNotificationCount

class GroupsSmallItemClickListener(adapter: GroupsSmallItemAdapter, groupWithTopic: GroupWithNotificationCount, mode: Int) : View.OnClickListener {
    private val mAdapter: GroupsSmallItemAdapter
    private var item: GroupWithNotificationCount
    private val mode: Int
    /**
     * Mode 0 joins and any other mode opens the group; the group goes on with its notification
     * count.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> mAdapter.onJoinClick(item, mAdapter.source)
            else -> mAdapter.onItemClick(item, mAdapter.source)
        }
    }

    init {
        mAdapter = adapter
        item = groupWithTopic
        this.mode = mode
    }
}
