/*
 * Turns snapshots of the list's scroll state into a flow, maps it through IndexedListFlow with the
 * middle index and items, drops consecutive repeats, and hands each value to a
 * FlowEventDispatcher, suspending while it collects.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.evdanor.itb.business.ui.FlowEventDispatcher
import com.selrovan.account.publicprofile.followees.ScrollStateCheck
import kotlinx.coroutines.flow.distinctUntilChanged

public suspend fun VisibleItemsScrollEffect(
  listState: LazyListState,
  visibleItemsMiddle: Int,
  items: List<String>,
  state: QueryHolder,
) {
  val scrollFlow = snapshotFlow(ScrollStateCheck(listState, 3))
  val itemFlow = IndexedListFlow(scrollFlow, visibleItemsMiddle, items).distinctUntilChanged()
  itemFlow.collect(FlowEventDispatcher(state, 9))
}
