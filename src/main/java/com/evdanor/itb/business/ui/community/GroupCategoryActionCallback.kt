/*
 * Mode 0 sends a clicked group to the fragment's details navigation. Any other mode sends it to
 * onGroupClick.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.common.entities.Group
import kotlin.Function2

class GroupCategoryActionCallback(
    val fragment: GroupCategoryFragment,
    val mode: Int
) : Function2<Group, String, Unit> {

    override fun invoke(group: Group, source: String) {
        when (mode) {
            0 -> fragment.navigateToGroupDetails(group)
            else -> fragment.onGroupClick(group)
        }
    }
}
