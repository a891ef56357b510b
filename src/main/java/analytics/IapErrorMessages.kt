package analytics

import com.android.billingclient.api.BillingClient.BillingResponseCode

/**
 * The words the paywall's error dialog shows for a Play Billing response code
 * (`BillingException.code`); a code with no entry is shown as "Unknown error" by its caller.
 */
object IapErrorMessages {
    @JvmField
    val messages: Map<Int, String> = mapOf(
        BillingResponseCode.SERVICE_TIMEOUT to "The store took too long to answer. Please try again.",
        BillingResponseCode.FEATURE_NOT_SUPPORTED to "Purchases are not supported on this device.",
        BillingResponseCode.SERVICE_DISCONNECTED to "The store is not connected. Please try again.",
        BillingResponseCode.USER_CANCELED to "The purchase was cancelled.",
        BillingResponseCode.SERVICE_UNAVAILABLE to "The network is unavailable. Please check your connection.",
        BillingResponseCode.BILLING_UNAVAILABLE to "Billing is unavailable for this account or device.",
        BillingResponseCode.ITEM_UNAVAILABLE to "This subscription is not available.",
        BillingResponseCode.DEVELOPER_ERROR to "The purchase could not be started.",
        BillingResponseCode.ERROR to "The store reported an error. Please try again.",
        BillingResponseCode.ITEM_ALREADY_OWNED to "You already own this subscription.",
        BillingResponseCode.ITEM_NOT_OWNED to "You do not own this subscription.",
        BillingResponseCode.NETWORK_ERROR to "A network error occurred. Please try again.",
    )
}
