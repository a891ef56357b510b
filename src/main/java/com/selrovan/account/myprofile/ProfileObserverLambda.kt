package com.selrovan.account.myprofile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import com.evdanor.itb.business.ui.setting.ViewModelFlowWrapper

/**
 * Collects the public profile flag and writes it into the profile UI state.
 */
class ProfileObserverLambda(val model: ProfileProdViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished update when a newer flag arrives.
        @Suppress("UNCHECKED_CAST")
        (ViewModelFlowWrapper(model.userProvider.userFlow, 13) as Flow<Boolean>)
            .collectLatest(ProfileFlagUpdateLambda(model))

    }
}
