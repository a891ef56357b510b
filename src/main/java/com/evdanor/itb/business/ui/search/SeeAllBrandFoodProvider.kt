/*
 * Supplies a value chosen by index each time it is invoked. Index 0 resolves the
 * AnalyticsDispatcher and 1 resolves the EventBus from the fragment's Koin scope, while any other
 * index returns the fragment itself with no lookup.
 */
package com.evdanor.itb.business.ui.search

import org.koin.android.ext.android.getKoinScope
import org.greenrobot.eventbus.EventBus
import app.analytics2.AnalyticsDispatcher

class SeeAllBrandFoodProvider(
    val fragment: SeeAllBrandFoodFragment,
    private val index: Int
) : Function0<Any?> {

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                fragment.getKoinScope().get(
                    AnalyticsDispatcher::class,
                    null,
                    null)
            }
            1 -> {
                fragment.getKoinScope().get(
                    EventBus::class,
                    null,
                    null)
            }
            else -> {
                fragment
            }
        }
    }
}
