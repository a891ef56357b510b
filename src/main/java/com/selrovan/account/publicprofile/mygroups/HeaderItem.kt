/*
 * A section title row whose key is the title string.
 */
package com.selrovan.account.publicprofile.mygroups

data class HeaderItem(val title: String): MyGroupsKeyedItem {
    override fun getKey(): Any = this.title

    override fun toString(): String = "Header(title=$title)"
}
