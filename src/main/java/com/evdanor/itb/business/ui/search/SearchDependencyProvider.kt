package com.evdanor.itb.business.ui.search

import app.analytics2.AnalyticsDispatcher
import app.util5.ScopeUtils
import com.evdanor.itb.business.viewmodel.SearchV2ViewModel
import com.quabetro.search.suggestions.SearchSuggestionsViewModel
import org.greenrobot.eventbus.EventBus

// Resolves one of the fragment's dependencies from its scope, chosen by index.
@Suppress("FunctionName")
inline fun SearchDependencyProvider(
    fragment: SearchFragment,
    index: Int
): () -> Any? = {
    when (index) {
        // Each call looks the value up in the scope again when the lambda runs. Index 3 and every
        // other value fall through to AnalyticsDispatcher.
        0 -> ScopeUtils.getKoinScope(fragment).get<SearchV2ViewModel>()
        1 -> ScopeUtils.getKoinScope(fragment).get<SearchSuggestionsViewModel>()
        2 -> ScopeUtils.getKoinScope(fragment).get<EventBus>()
        else -> ScopeUtils.getKoinScope(fragment).get<AnalyticsDispatcher>()
    }
}
