/*
 * Adapts a (Group, String) callback to GroupCategoryFragment. Mode 0 opens the group's details,
 * any other mode calls onGroupClick, and the String argument is ignored.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.common.entities.Group

class GroupActionCallback(val fragment: GroupCategoryFragment, val mode: Int) : (Group, String) -> Unit {
    override fun invoke(group: Group, unused: String) {
        when (mode) {
            0 -> {
                fragment.navigateToGroupDetails(group)
            }
            else -> {
                fragment.onGroupClick(group)
            }
        }
    }
}
