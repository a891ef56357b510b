/*
 * Resolves one dependency from the fragment's Koin scope each time it is invoked, choosing by
 * index. Index 0 gives the SearchIngredientsViewModel, 1 gives the EventBus, and any other value
 * gives the AnalyticsDispatcher.
 */
package com.evdanor.itb.business.ui.search

import com.evdanor.itb.business.viewmodel.SearchIngredientsViewModel
import org.koin.android.ext.android.getKoinScope
import org.greenrobot.eventbus.EventBus
import app.analytics2.AnalyticsDispatcher

class SearchIngredientsProvider(
    private val fragment: SearchIngredientsFragment,
    val index: Int
) : Function0<Any?> {

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any? {
        // The result is typed Any?, so callers must cast it to the type their index selects. No
        // qualifier or parameters are passed to get.
        return when (index) {
            0 -> {
                fragment.getKoinScope().get(
                    SearchIngredientsViewModel::class,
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
                fragment.getKoinScope().get(
                    AnalyticsDispatcher::class,
                    null,
                    null)
            }
        }
    }
}
