/*
 * Feeds search-groups flow values into the fragment's adapter, with type choosing the role. Type 0
 * passes single notification-count updates, and any other type handles Resource results of a
 * search. fragment.isLoading separates loading a further page, where current items are kept, from
 * a fresh search, where the list is disabled and cleared.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsTracker2
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.GroupWithNotificationCount
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject

class SearchGroupsEmitter(
    private val scope: CoroutineScope,
    private val fragment: SearchGroupsFragment,
    private val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> fragment.adapter.updateNotificationCount(value as GroupWithNotificationCount)
            else -> {
                // A null or non-Resource value fails this cast and throws.
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.START, Status.LOADING -> {
                        // While paging, only the more-indicator is turned on; otherwise the list
                        // is emptied before new results arrive.
                        if (fragment.isLoading) {
                            fragment.adapter.setHasMore(true)
                        } else {
                            fragment.adapter.setEnabled(false)
                            fragment.adapter.clearItems()
                        }
                    }
                    // The event is tracked only for a non-empty keyword, and a JSONException still
                    // sends it without Query.
                    Status.SUCCESS -> {
                        // event
                        fragment.keyword
                            .takeIf { it.isNotEmpty() }
                            ?.let { query ->
                                val json = JSONObject()
                                try {
                                    json.put("Query", query)
                                } catch (e: JSONException) {
                                }
                                AnalyticsTracker2.trackEventWithProps(
                                    "Community: Group Search",
                                    json
                                )
                            }

                        // update
                        resource.data
                            ?.let {
                                // Null data leaves the adapter's current groups in place.
                                @Suppress("UNCHECKED_CAST")
                                fragment.adapter.setGroups(it as List<GroupWithNotificationCount>)
                            }

                        // Paging and the list's enabled state both follow viewModel.isSearching at
                        // the time of this result.
                        fragment.adapter.setHasMore(fragment.viewModel.isSearching)
                        fragment.adapter.setEnabled(fragment.viewModel.isSearching)

                        // state
                        fragment.updateLoadingState(resource.status)
                    }

                    Status.FAILED -> {
                        fragment.showToast(resource.message)
                        // A failed page load keeps the items already shown; only a failed fresh
                        // search clears them.
                        if (!fragment.isLoading) {
                            fragment.adapter.setEnabled(false)
                            fragment.adapter.clearItems()
                        }

                        // state
                        fragment.updateLoadingState(resource.status)
                    }
                    else -> {}
                }
            }
        }
    }
}
