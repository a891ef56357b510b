/*
 * Rebuilds group sections from the search text once typing pauses for 300 ms, skipping repeats of
 * the same query.
 */
package com.selrovan.account.publicprofile.mygroups

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun searchDebounceCollector(model: MyGroupsProdViewModel) {
    model.uiState.map {
        it.searchText
    }
        .debounce(timeoutMillis = 300)
        .distinctUntilChanged()
        .collectLatest {
            model.buildGroupSections(it)
        }
}
