/*
 * Runs the initial sync inside the service: it goes foreground with a notification, syncs the
 * current user by one of two paths, and always tears the service down afterwards. A failure marks
 * the sync state as ERROR and is rethrown after cleanup.
 */
package com.evdanor.itb.business.service

import com.evdanor.itb.business.repository.SyncState
import com.evdanor.itb.business.service.SyncInitService.Companion.createNotification
import com.evdanor.itb.business.service.SyncInitService.Companion.saveUser
import com.evdanor.itb.business.service.SyncInitService.Companion.syncUserData
import logging.Logger2

suspend fun syncInitCoroutine(service: SyncInitService) {
    try {
        val notification = service.createNotification()
        service.startForeground(4919, notification)

        // Start syncing
        val userRepo = service.syncRepoLazy.value
        userRepo.user?.let { user ->
            Logger2.log("Started syncing for user=${user.name}")
            // A RUNNING state sends the user through the full data sync as a new device, and any
            // other state only saves the user; with no user neither runs, but cleanup still
            // happens.
            if (service.syncManager.syncState.value == SyncState.RUNNING) {
                Logger2.log("Syncing as a new device")
                service.syncUserData(user)
            } else {
                Logger2.log("Syncing as a known device")
                service.saveUser(user)
            }
            Logger2.log("Finished syncing without errors")
        }
    } catch (e: Exception) {
        service.syncManager.syncState.value = SyncState.ERROR
        throw e
    } finally {
        // The listener is removed in every outcome, so later preference changes no longer reach
        // this service.
        service.prefs.unregisterOnSharedPreferenceChangeListener(
            service.prefsListener
        )
        service.stopForeground(true)
        service.stopSelf()
    }
}
