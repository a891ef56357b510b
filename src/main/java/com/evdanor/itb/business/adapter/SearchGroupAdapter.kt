package com.evdanor.itb.business.adapter

import com.evdanor.itb.common.entities.Category
import com.evdanor.itb.common.entities.Group

/**
 * The groups search list's sections (adapter.community's GroupMine, GroupMore, GroupSearch and GroupCategory
 * adapters) report their taps to the owner through these listeners; `source` names the section.
 */
class SearchGroupAdapter {

    interface OnItemClickListener {
        fun onGroupClick(group: Group, source: String)

        /** A group's check mark was toggled in select mode (its isCheck holds the new state). */
        fun onGroupCheck(group: Group)

        fun onCategoryClick(category: Category)
    }

    interface OnJoinGroupListener {
        fun onJoinGroup(group: Group, source: String)
    }
}
