package app.callbacks

import android.view.View
import com.evdanor.itb.business.adapter.community.GroupWithDescriptionAdapter
import com.evdanor.itb.common.entities.QuabetroFreshGroup

/**
  * Class that wraps a listener for an individual item in the adapter.
  */
class GroupDescriptionClickListener(
    adapter: GroupWithDescriptionAdapter, group: QuabetroFreshGroup, mode: Int) : View.OnClickListener {
    private val mAdapter: GroupWithDescriptionAdapter
    private var mGroup: QuabetroFreshGroup
    private val mode: Int

    /**
     * Mode 0 joins the group and every other mode opens the group item. Both pass the adapter's
     * own source along.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // join a group click listener
                mAdapter.onJoinClick(mGroup.group, mAdapter.source)
            }

            else -> {
                // item click listener
                mAdapter.onItemClick(mGroup.group, mAdapter.source)
            }
        }
    }

    init {
        mAdapter = adapter
        mGroup = group
        this.mode = mode
    }
}
