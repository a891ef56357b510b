package com.evdanor.itb.business.adapter

import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.GroupApply

/** A member section's taps (MemberApplyAdapter): a member's row, and a join request's apply button. */
interface MemberActionListener {
    fun onMemberClick(profile: CommunityUser)

    fun onApplyClick(apply: GroupApply)
}
