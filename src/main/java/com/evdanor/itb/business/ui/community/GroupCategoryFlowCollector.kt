package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.adapter.community.LossPlanGroupCategoryAdapter
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.entities.QuabetroFreshGroup
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.ext.show as visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 updates one group's notification count; any other mode handles the loaded group list.
// Built with a flow and a fragment (GroupCategoryCollector), start collects that flow into a
// collector of mode 1 for the same fragment.
class GroupCategoryFlowCollector(
    val scope: CoroutineScope?,
    val fragment: GroupCategoryFragment,
    val mode: Int,
    private val flow: Flow<Any?>? = null
) : FlowCollector<Any?> {

    constructor(flow: Flow<Any?>, fragment: GroupCategoryFragment) : this(null, fragment, 1, flow)

    /**
     * Suspends until the flow completes or this scope is cancelled.
     */
    suspend fun start(scope: CoroutineScope) {
        flow?.collect(GroupCategoryFlowCollector(scope, fragment, 1))
    }

    /**
     * The value is cast by mode, so the flow's element type must match the mode or the cast
     * throws.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val item = value as GroupWithNotificationCount
                fragment.adapter.updateNotificationCount(item)
            }
            else -> {
                val res = value as Resource<*>
                when (res.status) {
                    Status.LOADING, Status.OFFLINE_MODE -> {
                        // While isLoading is set, shown items are kept and more are marked
                        // pending. Otherwise the list is cleared and re-enabled before the new
                        // data arrives.
                        if (fragment.isLoading) {
                            fragment.binding.layoutLoading.root.visible()
                            fragment.adapter.setHasMore(true)
                        } else {
                            fragment.binding.layoutLoading.root.visible()
                            fragment.adapter.setEnabled(true)
                            fragment.adapter.clearItems()
                        }
                    }
                    Status.SUCCESS -> {
                        (res.data as List<GroupWithNotificationCount>?)?.let { list ->
                            val mutableList = list.toMutableList()

                            // Only the first group named exactly "Quabetro Fresh" is taken out of
                            // the list. If there is none, the list passes through unchanged.
                            val healthFreshIndex = mutableList.indexOfFirst {
                                it.group.name == "Quabetro Fresh"
                            }.takeIf { it > -1 }

                            healthFreshIndex?.let {
                                val freshItem = mutableList.removeAt(it)

                                // Only the loss plan adapter shows the Quabetro Fresh group separately
                                (fragment.adapter as? LossPlanGroupCategoryAdapter)?.descriptionAdapter?.setData(
                                    listOf(
                                        QuabetroFreshGroup(
                                            freshItem.group,
                                            freshItem.count,
                                            fragment.viewModel.user?.hasQuabetroCare() == true
                                        )
                                    )
                                )
                            }

                            // The list is set after the removal, so that group is left out even
                            // when the adapter is not a LossPlanGroupCategoryAdapter.
                            fragment.adapter.setGroups(mutableList)
                        }

                        // This runs even when data is null. Paging and the enabled state both
                        // follow the view model's isSearching.
                        fragment.adapter.setHasMore(fragment.viewModel.isSearching)
                        fragment.adapter.setEnabled(fragment.viewModel.isSearching)
                        fragment.updateLoadingState(res.status)
                    }
                    Status.ERROR -> {
                        fragment.showToast(res.message)
                        // Items already loaded stay visible on error while isLoading is set.
                        if (!fragment.isLoading) {
                            fragment.adapter.clearItems()
                        }
                        fragment.updateLoadingState(res.status)
                    }
                    else -> {}
                }
            }
        }
    }
}
