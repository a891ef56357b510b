package com.evdanor.itb.business.ui.home

import app.analytics2.AnalyticsDispatcher
import data.UserRepository
import di.AppUtils

/**
 * kind 0 and 1 resolve from the fragment's Koin scope. Any other value returns the fragment
 * itself.
 */
class HomeSettingDependencyProvider(
    private val fragment: HomeSettingFragment,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> AppUtils.getKoinScope(fragment).get(AnalyticsDispatcher::class, null, null)
            1 -> AppUtils.getKoinScope(fragment).get(UserRepository::class, null, null)
            else -> fragment
        }
    }
}
