/*
 * Adapts a collector of strings to take full view states, forwarding only each state's searchText.
 */
package com.selrovan.account.publicprofile.mygroups

import kotlinx.coroutines.flow.FlowCollector

class ItemTextCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<MyGroupsViewState> {
    override suspend fun emit(value: MyGroupsViewState) {
        collector.emit(value.searchText)
    }
}
