package com.selrovan.account.advanced

import cache.CacheManager
import cache.RequestCache
import cache.TrackerCache
import com.evdanor.itb.common.exception.ErrorHandler
import com.evdanor.itb.common.utils.ResourceFetcher
import di.Logger
import kotlinx.coroutines.rx2.await
import repository.PromoCodeRepository
import repository.UserRepository

class AdvancedSettingsProdViewModel(
    private val userRepository: UserRepository,
    private val promoCodeRepository: PromoCodeRepository,
    private val resourceFetcher: ResourceFetcher,
) : AdvancedSettingsViewModel() {

    override suspend fun refreshSettings() {
        try {
            // Local caches are cleared before the account deletion request is awaited.
            userRepository.clearCache()
            CacheManager.clear(TrackerCache)
            CacheManager.clear(RequestCache)
            userRepository.deleteAccount().await()
        } catch (e: Exception) {
            val err = ErrorHandler.handleException(e)
            Logger.logException(err)
            Logger.logError(e)
            resourceFetcher.toast(err.errorMessage ?: "Error deleting account")
            return
        }

        try {
            promoCodeRepository.createRequest(true).await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
