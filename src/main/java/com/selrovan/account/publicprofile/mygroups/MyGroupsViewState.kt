package com.selrovan.account.publicprofile.mygroups

/** The groups screen's state: the rows shown (letter headers and group cells) and the search text. */
data class MyGroupsViewState(
    val rows: List<MyGroupsKeyedItem>,
    val searchText: String,
)

/** Where a group cell sits in its letter's section, which picks its rounded corners. */
enum class GroupPosition { FIRST, MIDDLE, LAST, SINGLE }
