/*
 * On the IO dispatcher, loads the checks, decrements water and saves them, logging any save
 * failure; then refreshes home with the user and the selected date.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import logging.Logger

class HomeDataLoader(private val model: HomeViewModel) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            val checks = model.loadChecks()
            // With no checks, nothing is saved, but the home refresh below still runs.
            if (checks == null) return@withContext

            checks.decrementWater()
            try {
                model.checksRepository.saveChecksData(checks).await()
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
        val date = model.selectedDate
        val user = (model.userRepository as UserRepository).user
        model.refreshHome(user, date)
    }
}
