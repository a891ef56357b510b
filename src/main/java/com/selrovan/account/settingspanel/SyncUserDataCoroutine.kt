/*
 * Saves a user through the repository while isLoading is set in the view model's UI state.
 * Failures other than cancellation are logged and swallowed; anything that escapes, cancellation
 * included, first clears isLoading and is then rethrown.
 */
package com.selrovan.account.settingspanel

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.exception.ErrorHandler
import di.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await

suspend fun SettingsPanelProdViewModel.syncUserDataCoroutine(user: User) {
  _uiState.value = _uiState.value.copy(
      isLoading = true)

  try {
    try {
      userRepository.saveUser(user).await()
    } catch (error: CancellationException) {
      // Cancellation is rethrown rather than logged, so the coroutine still ends.
      throw error
    } catch (error: Exception) {
      val errorResult = ErrorHandler.handleException(error)

      Logger2.logError(error)
      Logger2.logApiError(errorResult)
      _uiState.value = _uiState.value.copy(isLoading = false)
      // Returning early is needed because the failure path has already cleared isLoading.
      return
    }

    _uiState.value = _uiState.value.copy(
        isLoading = false)
  } catch (error: Throwable) {
    _uiState.value = _uiState.value.copy(isLoading = false)
    throw error
  }
}
