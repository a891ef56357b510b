/*
 * Wraps one group as a list row whose key is the group itself.
 */
package com.selrovan.account.publicprofile.mygroups

data class GroupCellItem(val group: GroupCellData): MyGroupsKeyedItem {
    override fun getKey(): Any = this.group

    override fun toString(): String = "GroupCell(group=$group)"
}
