/*
 * Supplies a value for the user following/followers fragment on request. Mode 0 resolves a
 * SchedulerProvider from the fragment's Koin scope, and any other mode returns the fragment
 * itself.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import com.evdanor.itb.common.utils.SchedulerProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class UserFollowingFollowersProvider(
    val fragment: UserFollowingFollowersFragment,
    val mode: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            // The Koin lookup uses no qualifier and no parameters.
            0 -> fragment.getKoinScope().get<SchedulerProvider>(SchedulerProvider::class, null, null)
            else -> fragment
        }
    }
}
