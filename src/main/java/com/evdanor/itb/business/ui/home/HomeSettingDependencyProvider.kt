/*
 * Resolves one dependency for the home settings screen by kind: 0 gives the AnalyticsDispatcher
 * and 1 the UserRepository from the fragment's Koin scope, and any other value returns the
 * fragment itself.
 */
package com.evdanor.itb.business.ui.home

import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.repository.UserRepository
import org.koin.android.ext.android.getKoinScope

class HomeSettingDependencyProvider(
    val fragment: HomeSettingFragment,
    private val kind: Int,
) : Function0<Any?> {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.getKoinScope().get(AnalyticsDispatcher::class, null, null)
            1 -> fragment.getKoinScope().get(UserRepository::class, null, null)
            else -> fragment
        }
    }
}
