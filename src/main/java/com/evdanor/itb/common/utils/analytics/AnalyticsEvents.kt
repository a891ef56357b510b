package com.evdanor.itb.common.utils.analytics

import app.analytics2.AnalyticsEvent
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.PriceVariant

/** The upgrade screen's and the price test's events, handed to the trackers by the analytics dispatcher. */
object AnalyticsEvents {
    /** The store's answer code while the upgrade screen loads or buys a product. */
    data class BillingStatus(val status: Int, val productId: String?) : AnalyticsEvent()

    /** The store's answer code with the product the user had picked. */
    data class BillingProductStatus(
        val status: Int,
        val productId: String?,
        val description: String,
        val price: String,
    ) : AnalyticsEvent()

    /** The user's upgrade went through. */
    data class UpgradeSuccess(val user: User) : AnalyticsEvent()

    /** The price test's group the server put the user in (PriceTestingWorker). */
    data class PriceVariantEvent(val group: PriceVariant.Group) : AnalyticsEvent()

    /** The user's Smart Search flag as the server's price variant left it (SmartSearchWorker). */
    data class SmartSearchStatus(val smartSearch: Boolean) : AnalyticsEvent()
}
