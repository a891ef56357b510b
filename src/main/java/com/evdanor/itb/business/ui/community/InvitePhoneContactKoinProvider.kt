/*
 * Fetches AnalyticsDispatcher from InvitePhoneContactFragment's Koin scope for kind 0, with no
 * qualifier or parameters; any other kind returns the fragment itself.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class InvitePhoneContactKoinProvider(val fragment: InvitePhoneContactFragment, val kind: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> fragment.getKoinScope().get(AnalyticsDispatcher::class, null, null)
            else -> fragment
        }
    }
}
