/*
 * Fetches one dependency from Koin through the sync service on each call: 0 gives the user
 * repository, 1 the initial-sync tracker, and any other value the app preferences.
 */
package com.evdanor.itb.business.service

import com.evdanor.itb.business.repository.InitSyncTracker
import com.evdanor.itb.common.utils.AppPreferences
import org.koin.android.ext.android.get
import com.evdanor.itb.business.repository.UserRepository

class ServiceProvider(
    private val service: SyncInitService,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any = when (type) {
        0 -> service.get<UserRepository>()
        1 -> service.get<InitSyncTracker>()
        else -> service.get<AppPreferences>()
    }
}
