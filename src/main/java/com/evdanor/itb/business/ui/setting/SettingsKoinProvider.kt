/*
 * Supplies a dependency from the fragment's Koin scope on demand: type 0 returns the
 * UserRepository, and any other value, such as 1 or -1, returns the AnalyticsDispatcher.
 */
package com.evdanor.itb.business.ui.setting

import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.repository.UserRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class SettingsKoinProvider(
    val fragment: SettingsFragment,
    val type: Int,
) : () -> Any? {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        return when (type) {
            0 -> fragment.getKoinScope().get(UserRepository::class, null, null)
            else -> fragment.getKoinScope().get(AnalyticsDispatcher::class, null, null)
        }
    }
}
