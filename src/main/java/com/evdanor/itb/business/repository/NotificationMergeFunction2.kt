/*
 * Serves two CommunityRepository callbacks selected by __arity: arity 0 publishes an unread count,
 * and any other arity merges fetched notifications with stored read records while recording unseen
 * ones in owner.pendingItems.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.NotificationReadEntity
import com.evdanor.itb.common.entities.Notification
import com.evdanor.itb.common.entities.Resource

class NotificationMergeFunction2(
    private val owner: CommunityRepository,
    private val __arity: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (__arity) {
            0 -> {
                val arg2 = p2 as Int
                val unreadNotificationSize = arg2
                // postValue lets the count be published from a background thread; the same count
                // is also returned unchanged.
                owner.countLiveData.postValue(
                    Resource.success(unreadNotificationSize)
                )
                return arg2
            }
            else -> {
                val notifications = p1 as List<Notification>
                val notificationReads = p2 as List<NotificationReadEntity>
                val pendingItems = owner.pendingItems
                // Keep only notifications that are not pending yet
                val newItems = mutableListOf<Notification>()
                // The check looks only at pendingItems, so two notifications sharing an id in one
                // batch are both added.
                for (element in notifications) {
                    if (pendingItems.isEmpty() || pendingItems.none {it.id == element.id})
                        newItems.add(element)
                }
                pendingItems.addAll(newItems)
                // Matching notifications get read set on the objects themselves; the returned list
                // holds those same objects in input order.
                return notifications.map {
                    if (notificationReads.any { item -> item.notificationId == it.id }) {
                        it.read = true
                    }
                    return@map it
                }
            }
        }
    }
}
