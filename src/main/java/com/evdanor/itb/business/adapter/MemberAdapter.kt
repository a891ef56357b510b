package com.evdanor.itb.business.adapter

import com.evdanor.itb.common.entities.CommunityUser

/** The member lists' row tap, as MemberOtherAdapter hands it on. */
class MemberAdapter {
    interface OnItemClickListener {
        fun onItemClick(user: CommunityUser)
    }
}
