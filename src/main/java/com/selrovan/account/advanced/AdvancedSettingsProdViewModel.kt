/*
 * Clears the user cache and deletes the account, and on failure logs the error and shows a toast.
 * Only after both succeed does it send a request through the request manager, and a failure of
 * that request is only printed.
 */
package com.selrovan.account.advanced

import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.AndroidToaster
import logging.Logger
import kotlinx.coroutines.rx2.await
import com.evdanor.itb.business.repository.RequestManagerRepository
import com.evdanor.itb.business.repository.UserRepository

class AdvancedSettingsProdViewModel(
    private val userRepository: UserRepository,
    private val promoCodeRepository: RequestManagerRepository,
    private val resourceFetcher: AndroidToaster,
) : AdvancedSettingsViewModel() {

    override suspend fun refreshSettings() {
        try {
            userRepository.clearCache()
            userRepository.deleteAccount()
        } catch (e: Exception) {
            val err = ErrorHandler.handleException(e)
            Logger.logException(err)
            Logger.e(e)
            // Falls back to fixed text when the handled error has no message; the return then
            // skips the request below.
            resourceFetcher.showToast(err.errorMessage ?: "Error deleting account")
            return
        }

        try {
            // Awaiting the Rx result suspends until the request completes, so the function returns
            // only after it.
            promoCodeRepository.createRequest(true).await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
