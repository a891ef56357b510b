/*
 * Immutable list-screen state: the rows shown and the current search query.
 */
package com.selrovan.account.publicprofile.followees

data class FolloweeViewState(
    val users: List<FolloweeRowData> = emptyList(),
    val searchText: String = ""
)
