/*
 * Mode 0 sets the view model's loading flag to true at once; any other mode launches
 * loadInviteInfo in the view model's scope and returns without waiting for it.
 */
package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class InviteFriendResultHandler(
    val viewModel: InviteFriendViewModel,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                viewModel.isLoading.value = true
                Unit
            }
            else -> {
                viewModel.viewModelScope.launch {
                    viewModel.loadInviteInfo()
                }
                Unit
            }
        }
    }
}
