/*
 * Analytics event for a subscription purchase, carrying the whole user entity.
 */
package app.analytics2

import com.evdanor.itb.common.db.entities.User

data class PurchaseSubscription(
    val user: User
) : AnalyticsEvent()
