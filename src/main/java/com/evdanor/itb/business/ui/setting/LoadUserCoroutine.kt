package com.evdanor.itb.business.ui.setting

import com.evdanor.itb.business.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.awaitSingle
import logging.Logger2

final class LoadUserCoroutine(
    val viewModel: PreferencesProdViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Any failure is logged and swallowed, including a null user hitting the non-null
            // assertion, and then onUserLoaded is not called.
            val user = (viewModel.userRepository as UserRepository).getCurrentUser().awaitSingle()
            viewModel.onUserLoaded(user!!)
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }
}
