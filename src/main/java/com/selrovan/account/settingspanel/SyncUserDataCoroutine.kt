package com.selrovan.account.settingspanel

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.exception.ErrorHandler
import di.Logger2
import kotlinx.coroutines.rx2.await

/**
 * The global loader stays visible for the whole save and is cleared on every exit path.
 */
suspend fun SettingsPanelProdViewModel.syncUserDataCoroutine(user: User) {
  mutableUiState.value = mutableUiState.value.copy(
      showGlobalLoading = true)

  try {
    try {
      userRepository.saveUser(user).await()
    } catch (error: Exception) {
      val errorResult = ErrorHandler.handleException(error)

      Logger2.logError(error)
      Logger2.logApiError(errorResult)
      mutableUiState.value = mutableUiState.value.copy(showGlobalLoading = false)
      return
    }

    mutableUiState.value = mutableUiState.value.copy(
        showGlobalLoading = false)
  } catch (error: Throwable) {
    mutableUiState.value = mutableUiState.value.copy(showGlobalLoading = false)
    throw error
  }
}
