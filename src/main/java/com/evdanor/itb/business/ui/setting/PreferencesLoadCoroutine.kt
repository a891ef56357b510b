/*
 * Loads the user from the repository and copies its pro, plan and internal-account flags into the
 * view model's settings state. The Rx stream becomes a flow on the IO dispatcher and is collected
 * with collectLatest, so a newer user cancels work still running for an older one.
 */
package com.evdanor.itb.business.ui.setting

import android.text.TextUtils
import com.evdanor.itb.business.repository.UserRepository
import app.extensions.filterThenMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow

class PreferencesLoadCoroutine(
    private val viewModel: PreferencesProdViewModel,
) {

    internal suspend fun invoke() {
        val userRepository = viewModel.userRepository as UserRepository
        val users = userRepository.loadUser()
            .filterThenMap()
            .onErrorReturnItem(userRepository.user!!)
        val userFlow = users.asFlow().flowOn(Dispatchers.IO)
        userFlow.collectLatest { user ->
            val state = viewModel.mutableSettings.value
            val isPro = user.isPro
            val isBitesPlan = user.lossPlan.isBitesPlan
            // Staff and test accounts are recognized by their e-mail domain.
            val isInternalUser = if (!TextUtils.isEmpty(user.email)) {
                user.email.endsWith("@i.co") ||
                    Regex("^i@i[0-9]*.co$").matches(user.email) ||
                    user.email.endsWith("@brand-a.example") ||
                    user.email.endsWith("@brand-b.example") ||
                    user.email.endsWith("@brand-c.example") ||
                    user.email.endsWith("@person-a.example")
            } else {
                // A null or empty e-mail is never treated as internal.
                false
            }
            viewModel.mutableSettings.value = state.copy(
                isPro = isPro,
                userIsBitesPlan = isBitesPlan,
                isInternalUser = isInternalUser,
            )
        }
    }
}
