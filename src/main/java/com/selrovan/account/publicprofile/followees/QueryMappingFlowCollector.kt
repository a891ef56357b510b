package com.selrovan.account.publicprofile.followees

/**
 * Maps [FolloweeViewState] to [String] (searchText) and emits it to the
 * wrapped flow collector.
 */
internal class QueryMappingFlowCollector(
    private val upstream: kotlinx.coroutines.flow.FlowCollector<String>,
) : kotlinx.coroutines.flow.FlowCollector<FolloweeViewState> {
    /**
     * Only searchText is forwarded, and every state emission reaches upstream, duplicates
     * included.
     */
    override suspend fun emit(value: FolloweeViewState) {
        upstream.emit(value.searchText)
    }
}
