/*
 * Saves a user through the view model's repository while the settings UI state shows the step
 * picker row, then hides that row again.
 */
package com.selrovan.account.settingspanel

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.exception.ErrorHandler
import kotlinx.coroutines.flow.update
import logging.Logger
import kotlinx.coroutines.rx2.await

internal class RestorePurchasesLoader(
    private val viewModel: SettingsPanelProdViewModel,
    private val user: User
) {
    suspend fun load() {
        // The flag is set on a copy taken before the try. The finally block resets it from
        // whatever state is current at that point, so the row is hidden again even when the save
        // fails or the coroutine is cancelled.
        val start = viewModel._uiState.value.copy(showStepPickerRow = true)
        try {
            viewModel._uiState.update { start }
            try {
                viewModel.userRepository.updateUser(user).await()
            } catch (e: Exception) {
                val base = ErrorHandler.handleException(e)
                Logger.logException(e)
                Logger.logError(base)
            }
        } finally {
            val reset = viewModel._uiState.value.copy(showStepPickerRow = false)
            viewModel._uiState.update { reset }
        }
    }
}
