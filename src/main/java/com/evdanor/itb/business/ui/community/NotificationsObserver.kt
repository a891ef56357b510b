/*
 * Applies one of three kinds of screen updates, chosen by type. Type 0 merges a page of
 * notifications into the list and updates paging, type 1 shows an unread count in the header, and
 * any other type marks loaded rows read once a request succeeds. Each branch casts the incoming
 * value to the type it expects.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.common.entities.Notification
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status

class NotificationsObserver(private val type: Int, private val fragment: NotificationsFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val resource = p1 as Resource<*>?
                fragment.status = resource?.status
                when (resource?.status) {
                    Status.LOADING -> {
                        // During a load-more, the adapter is told more rows remain; during any
                        // other load, paging is disabled until the load ends.
                        if (fragment.loading) {
                            fragment.mAdapter.setHasMore(true)
                        } else {
                            fragment.mAdapter.setEnabled(false)
                        }
                    }
                    Status.SUCCESS -> {
                        // On refresh the old rows are cleared first, so this page replaces them
                        // instead of being appended.
                        if (fragment.refreshing) {
                            val adapter = fragment.mAdapter.notificationAdapter
                            adapter.setData(emptyList())
                            adapter.notifyDataSetChanged()
                        }
                        val adapter = fragment.mAdapter
                        val notifications = (resource.data as List<Notification>?) ?: emptyList()
                        val positions = mutableListOf<Int>()
                        val dataAdapter = adapter.notificationAdapter
                        // A notification whose id is already shown is skipped; otherwise it is
                        // appended and its index recorded. Example: with 8 rows and a page of 3
                        // holding one duplicate, positions are [8, 9], giving one range insert at
                        // 8 of size 2.
                        notifications.forEach { notification ->
                            if (!dataAdapter.data.any { it.id == notification.id }) {
                                val currentData = dataAdapter.data.toMutableList().apply { add(notification) }
                                dataAdapter.setData(currentData)
                                positions.add(dataAdapter.data.indexOf(notification))
                            }
                        }
                        if (positions.isNotEmpty()) {
                            dataAdapter.notifyItemRangeInserted(positions[0], positions.size)
                        }
                        // More pages are expected only when this page was non-empty and the list
                        // holds at least 10 rows.
                        val hasMore = resource.data?.let { it is Collection<*> && it.isNotEmpty() } == true && dataAdapter.itemCount >= 10
                        // Example: a page of 5 that leaves 12 rows gives true; an empty page gives
                        // false whatever the row count. The same flag both shows the more
                        // indicator and enables further loading.
                        adapter.setHasMore(hasMore)
                        adapter.setEnabled(hasMore)
                        fragment.onLoadComplete()
                    }
                    Status.ERROR -> {
                        fragment.showToast(resource.message)
                        fragment.onLoadComplete()
                    }
                    else -> {}
                }
            }
            1 -> {
                val count = p1 as Int
                val adapter = fragment.mAdapter.headerAdapter
                // The count is stored on the adapter and as its single data item, and only row 0
                // is redrawn.
                adapter.unreadCount = count
                adapter.setData(listOf(count))
                adapter.notifyItemChanged(0)
            }
            else -> {
                val resource = p1 as Resource<*>?
                when (resource?.status) {
                    Status.LOADING -> fragment.showLoadingDialog("Loading...")
                    Status.SUCCESS -> {
                        fragment.dismissLoadingDialog()
                        val adapter = fragment.mAdapter.notificationAdapter
                        // Each unread loaded row is set to read in place and redrawn at its own
                        // position. Rows that are already read are not redrawn.
                        for (i in adapter.data.indices) {
                            val notification = adapter.data[i]
                            if (!notification.read) {
                                notification.read = true
                                adapter.updateItemAtPosition(notification, i)
                            }
                        }
                    }
                    Status.ERROR -> {
                        fragment.dismissLoadingDialog()
                        fragment.showErrorTip(resource.message)
                    }
                    else -> {}
                }
            }
        }
    }
}
