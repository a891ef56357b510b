package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher

/**
 * kind 0 resolves an AnalyticsDispatcher through j0.a_2. Any other kind returns the fragment
 * itself.
 */
class InviteFriendProvider(
    private val fragment: InviteFriendFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> j0.a_2.j(fragment).b(AnalyticsDispatcher::class, null, null)
            else -> fragment
        }
    }
}
