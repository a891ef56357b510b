package com.selrovan.account.settingspanel

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.exception.ErrorHandler
import kotlinx.coroutines.flow.update
import logging.Logger
import rxutil.awaitCompletion

internal class RestorePurchasesLoader(
    private val viewModel: SettingsPanelProdViewModel,
    private val user: User
) {
    suspend fun load() {
        val start = viewModel.mutableUiState.value.copy(showStepPickerRow = true)
        // finally clears showStepPickerRow whether updateUser succeeds, fails or the coroutine is
        // cancelled.
        try {
            viewModel.mutableUiState.update { start }
            try {
                viewModel.userRepository.updateUser(user).awaitCompletion()
            } catch (e: Exception) {
                val base = ErrorHandler.handleException(e)
                Logger.logException(e)
                Logger.logError(base)
            }
        } finally {
            val reset = viewModel.mutableUiState.value.copy(showStepPickerRow = false)
            viewModel.mutableUiState.update { reset }
        }
    }
}
