/*
 * Supplies one object on demand, chosen by kind. Kind 0 gives the UserRepository and kind 1 the
 * EventBus, both resolved from the fragment's Koin scope. Any other kind gives the fragment
 * itself.
 */
package com.evdanor.itb.business.ui.upgradepro

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoinScope
import com.evdanor.itb.business.repository.UserRepository
import org.koin.core.annotation.KoinInternalApi

class UpgradeProKoinProvider(val fragment: UpgradeProFragment, val kind: Int) : Function0<Any> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        return when (kind) {
            // Each invoke performs a fresh lookup, with no qualifier and no parameters.
            0 -> fragment.getKoinScope().get<UserRepository>(UserRepository::class, null, null)
            1 -> fragment.getKoinScope().get<EventBus>(EventBus::class, null, null)
            else -> fragment
        }
    }
}
