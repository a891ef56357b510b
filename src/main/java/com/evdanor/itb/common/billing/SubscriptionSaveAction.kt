/*
 * Saves a subscription returned by the server, first setting its userId to the stored accessToken.
 * Mode 0, used after a restore, writes through the DbHolder database, posts UserActionEvent(30)
 * for a pro subscription and dispatches RestoreSuccess; any other mode only writes through the
 * repository's own dao.
 */
package com.evdanor.itb.common.billing

import app.analytics2.RestoreSuccess
import com.evdanor.itb.common.db.DbHolder
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.eventbus.GlobalEvent
import org.greenrobot.eventbus.EventBus

class SubscriptionSaveAction(private val repository: SubscriptionRepository, private val mode: Int) : (Subscription) -> Unit {
    override fun invoke(subscription: Subscription) {
        when (mode) {
            0 -> {
                subscription.userId =
                    repository.preferenceUtil.accessToken
                // Mode 0 writes through the global DbHolder.db, not through
                // repository.subscriptionDao.
                DbHolder.db.run { subscriptionDao().insertArray(subscription) }
                // Only a pro subscription posts the event; a non-pro restore is still stored and
                // reported.
                if (subscription.isPro){
                    EventBus.getDefault().post(GlobalEvent.UserActionEvent(30))
                }
                repository.analyticsManager.dispatch(RestoreSuccess(subscription))
            }
            else -> {
                subscription.userId =
                    repository.preferenceUtil.accessToken
                // This path posts no event and sends no analytics.
                repository.subscriptionDao.insertArray(subscription)
            }
        }
    }
}
