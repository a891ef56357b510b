/*
 * Analytics event for a failed purchase, carrying its error code and product details.
 */
package app.analytics2

data class PurchaseFailure(
    val errorCode: Int,
    val productId: String?,
    val subscriptionPeriod: String,
    val price: String
) : AnalyticsEvent()
