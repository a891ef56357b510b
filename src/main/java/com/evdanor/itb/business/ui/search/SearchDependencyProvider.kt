/*
 * Returns a lambda that looks up one dependency in the search fragment's Koin scope each time it
 * is invoked. Nothing is resolved when the lambda is created.
 */
package com.evdanor.itb.business.ui.search

import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.viewmodel.SearchV2ViewModel
import com.quabetro.search.suggestions.SearchSuggestionsViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoinScope

// Resolves one of the fragment's dependencies from its scope, chosen by index.
@Suppress("FunctionName")
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
inline fun SearchDependencyProvider(
    fragment: SearchFragment,
    index: Int
): () -> Any? = {
    when (index) {
        // Indexes 0 to 2 pick fixed types. Any other index, including a negative one, yields the
        // AnalyticsDispatcher.
        0 -> fragment.getKoinScope().get<SearchV2ViewModel>()
        1 -> fragment.getKoinScope().get<SearchSuggestionsViewModel>()
        2 -> fragment.getKoinScope().get<EventBus>()
        else -> fragment.getKoinScope().get<AnalyticsDispatcher>()
    }
}
