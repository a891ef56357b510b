/*
 * Supplies one of two values for the filtered feed fragment, chosen by index: index 0 gives Koin
 * parameters holding the fragment, and any other index builds a FeedActionHandler from the
 * fragment's presenter, view model, Koin-resolved AnalyticsDispatcher and EventBus.
 */
package com.evdanor.itb.business.ui.community

import org.koin.core.parameter.parametersOf
import app.analytics2.AnalyticsDispatcher
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get

class FilteredFeedLazyInitializer(
    private val fragment: FilteredFeedFragment,
    private val index: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> parametersOf(this.fragment)
            else -> {
                val c = fragment
                val adapter = c.adapter
                // The view model fills two constructor parameters, and with no adapter the log
                // source passed is an empty string.
                FeedActionHandler(
                    c,
                    c.presenter,
                    c.viewModel,
                    c.viewModel,
                    c.get<AnalyticsDispatcher>(),
                    c.get<EventBus>(),
                    if (adapter != null) adapter.postAdapter.logSource else "",
                    0
                )
            }
        }
    }
}
