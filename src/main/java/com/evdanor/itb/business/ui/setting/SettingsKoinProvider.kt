package com.evdanor.itb.business.ui.setting

import app.analytics2.AnalyticsDispatcher
import repository.UserRepository
import util.AppUtils

class SettingsKoinProvider(
    val fragment: SettingsFragment,
    val type: Int,
) : () -> Any? {
    /**
     * Resolves lazily from the fragment's Koin scope: type 0 yields UserRepository, and any other
     * value yields AnalyticsDispatcher.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> AppUtils.getKoinScope(fragment).get(UserRepository::class, null, null)
            else -> AppUtils.getKoinScope(fragment).get(AnalyticsDispatcher::class, null, null)
        }
    }
}
