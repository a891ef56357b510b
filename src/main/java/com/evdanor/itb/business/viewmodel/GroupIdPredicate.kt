/*
 * Predicate that matches a list element to one group by id. Type codes 1, 3, 4, 6 and 7 treat the
 * element as a GroupWithNotificationCount, and any other code treats it as a plain Group; an
 * element of the other kind throws a ClassCastException.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupWithNotificationCount

class GroupIdPredicate(private val group: Group, private val type: Int) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return when (type) {
            1 -> (p1 as GroupWithNotificationCount).group.id == group.id
            3 -> (p1 as GroupWithNotificationCount).group.id == group.id
            4 -> (p1 as GroupWithNotificationCount).group.id == group.id
            6 -> (p1 as GroupWithNotificationCount).group.id == group.id
            7 -> (p1 as GroupWithNotificationCount).group.id == group.id
            else -> (p1 as Group).id == group.id
        }
    }
}
