/*
 * Forwards a click on a member row to the members adapter: mode 0 opens the member, and every
 * other mode calls the member's more-options handler.
 */
package app.callbacks

import android.view.View

import com.evdanor.itb.business.adapter.community.GroupMembersAdapter
import com.evdanor.itb.common.entities.CommunityUser

class MemberClickListener(
    val adapter: GroupMembersAdapter.MembersAdapter,
    val member: CommunityUser,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> adapter.onMemberClick(member)
            else -> adapter.onMemberMoreClick(member)
        }
    }
}
