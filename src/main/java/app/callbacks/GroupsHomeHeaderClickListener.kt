/*
 * Handles the groups home header buttons: modes 0 and 1 first ask the adapter to rebind header row
 * 0 and then switch to all groups or the user's groups, while any other mode calls onCreate
 * without a rebind.
 */
package app.callbacks

import android.view.View
import com.evdanor.itb.business.adapter.community.GroupsHomeHeaderAdapter

class GroupsHomeHeaderClickListener(adapter: GroupsHomeHeaderAdapter, mode: Int) : View.OnClickListener {
    private val mAdapter: GroupsHomeHeaderAdapter
    private val mode: Int
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                mAdapter.notifyItemChanged(0)
                mAdapter.onAllGroups()
            }
            1 -> {
                mAdapter.notifyItemChanged(0)
                mAdapter.onMyGroups()
            }
            else -> mAdapter.onCreate()
        }
    }

    init {
        mAdapter = adapter
        this.mode = mode
    }
}
