package com.quabetro.spoonacular.search

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(FlowPreview::class)
class SearchQueryDebounce(
    private val viewModel: SearchProdViewModel
) {

    // Restarts the search once the query has settled for 400 ms and differs from the last one.
    suspend fun run() {
        // distinctUntilChanged after debounce drops a query edited back to its previous value, and
        // collectLatest cancels an unfinished restartSearch when a newer query settles.
        viewModel._query
                .debounce(400.milliseconds)
            .distinctUntilChanged()
                .collectLatest(Refresher(viewModel)::invoke)
    }

    private class Refresher(private val viewModel: SearchProdViewModel) {
        suspend operator fun invoke(query: String) {
            this.viewModel.restartSearch()
        }
    }

}
