/*
 * Routes a click on an applier row to one of the applier adapter's callbacks by the mode fixed at
 * construction: 0 avatar, 1 name, 2 review with false, any other value review with true.
 */
package app.callbacks

import android.view.View

import com.evdanor.itb.business.adapter.community.GroupMembersAdapter
import com.evdanor.itb.common.entities.GroupApply

class ApplierClickListener(
    val adapter: GroupMembersAdapter.AppliersAdapter,
    val item: GroupApply,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> adapter.onAvatarClick(item.sender)
            1 -> adapter.onNameClick(item.sender)
            2 -> adapter.onReview(item, false)
            else -> adapter.onReview(item, true)
        }
    }
}
