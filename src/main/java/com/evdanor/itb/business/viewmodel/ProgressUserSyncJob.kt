package com.evdanor.itb.business.viewmodel

import kotlinx.coroutines.p_2
import kotlinx.coroutines.flow.collectLatest

class ProgressUserSyncJob(
    private val viewModel: ProgressViewModel
) {
    // Re-applies the user's settings to the view states whenever a new user is emitted
    suspend fun run() {
        // collectLatest cancels an update still running when the next user arrives, so only the
        // newest user's settings are applied.
        p_2(viewModel.photoUriFlow, 10).collectLatest { user ->
            ProgressUserUpdateHandler(viewModel).update(user)
        }
    }

}
