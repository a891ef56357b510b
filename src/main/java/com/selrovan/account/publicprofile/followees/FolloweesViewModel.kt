/*
 * Base view model: holds screen state in a mutable flow exposed read-only as state, with callbacks
 * that do nothing until a subclass overrides them.
 */
package com.selrovan.account.publicprofile.followees

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class FolloweesViewModel : ViewModel() {
    val mutableState = MutableStateFlow(FolloweeViewState())
    val state: StateFlow<FolloweeViewState> = mutableState

    open fun toggleFollow(id: String) {}
    open fun onRowDisplayed(row: FolloweeRowData) {}
    open fun isFollowing(userId: String): Boolean {
        return true
    }
}
