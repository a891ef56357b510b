/*
 * Acts as a zero-argument producer for HomeFragment keyed by caseId: 0 yields the host activity, 1
 * resolves AppLifecycleObserver from the fragment's Koin scope, and any other value yields the
 * fragment itself.
 */
package com.evdanor.itb.business.ui.home

import org.koin.android.ext.android.getKoinScope
import com.evdanor.itb.business.service.AppLifecycleObserver

class HomeFragmentLazyProvider(val fragment: HomeFragment, val caseId: Int) : () -> Any {

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any {
        return when (caseId) {
            0 -> fragment.requireActivity()
            1 -> fragment.getKoinScope().get(
                        AppLifecycleObserver::class,
                        null,
                        null
                        )
            else -> fragment
        }
    }
}
