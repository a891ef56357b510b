package com.evdanor.itb.business.ui.setting

import com.evdanor.itb.business.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.awaitFirst
import logging.Logger2

final class LoadUserCoroutine(
    val viewModel: PreferencesProdViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Any failure is logged and swallowed, including a null user hitting the non-null
            // assertion, and then the user is not shown.
            val user = (viewModel.userRepository as UserRepository).observeUser().awaitFirst()
            viewModel.updateUserPreferences(user!!)
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }
}
