@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * kind 0 resolves an AnalyticsDispatcher from the fragment's Koin scope. Any other kind returns the fragment
 * itself.
 */
class InviteFriendProvider(
    val fragment: InviteFriendFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.getKoinScope().get(AnalyticsDispatcher::class, null, null)
            else -> fragment
        }
    }
}
