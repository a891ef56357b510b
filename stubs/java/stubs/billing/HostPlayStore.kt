// Stand-in for the Play Store's billing service, which no machine here runs. The app's BillingClientProvider builds
// it in place of Play Billing's client when the "billing.client" system property names this class. It holds the
// subscription products that a test's own call lists (id, price, billing period) and answers a product query with
// them (Play's query parameters keep the asked ids to themselves; the caller picks the ones it asked for). It takes no
// payment: a purchase flow is answered BILLING_UNAVAILABLE with no purchase, and a purchase query finds none, so the
// user stays unpaid, unless a test's own call has bought a subscription here: then the query finds that purchase, and
// the server stand-in's receipt check asks this store whether it was paid.
package stubs.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONArray
import org.json.JSONObject
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class HostPlayStore(private val purchasesListener: PurchasesUpdatedListener) : BillingClient() {

    companion object {
        /** The store's subscription products, as Play hands their details on (JSON), by id. */
        private val products = LinkedHashMap<String, String>()

        /** The subscriptions bought by a test's own call, as Play hands a purchase on (JSON), by purchase token. */
        private val purchases = LinkedHashMap<String, String>()

        /** A test's own purchase of the subscription [id], paid and acknowledged; gives its purchase token. */
        @JvmStatic
        fun purchase(id: String): String = synchronized(purchases) {
            val token = "token-$id-${purchases.size + 1}"
            purchases[token] = JSONObject().put("orderId", "order-${purchases.size + 1}").put("productId", id)
                .put("purchaseToken", token).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("acknowledged", true).put("autoRenewing", true).toString()
            token
        }

        /** Whether [token] is a purchase this store was paid for (the server's receipt check). */
        @JvmStatic
        fun isPaid(token: String) = synchronized(purchases) { token in purchases }

        /** Forgets the tests' purchases. */
        @JvmStatic
        fun clearPurchases() = synchronized(purchases) { purchases.clear() }

        /** Lists a subscription product in US dollars; [period] is its ISO 8601 billing period (P1Y, P6M). */
        @JvmStatic
        fun listProduct(id: String, price: Double, period: String) {
            val formatted = NumberFormat.getCurrencyInstance(Locale.US).apply { currency = Currency.getInstance("USD") }.format(price)
            val phase = JSONObject().put("formattedPrice", formatted).put("priceAmountMicros", Math.round(price * 1_000_000))
                .put("priceCurrencyCode", "USD").put("billingPeriod", period).put("recurrenceMode", 1).put("billingCycleCount", 0)
            val offer = JSONObject().put("basePlanId", period).put("offerIdToken", "offer-$id").put("offerTags", JSONArray())
                .put("pricingPhases", JSONArray().put(phase))
            synchronized(products) {
                products[id] = JSONObject().put("productId", id).put("type", ProductType.SUBS).put("title", id).put("name", id)
                    .put("description", "").put("subscriptionOfferDetails", JSONArray().put(offer)).toString()
            }
        }
    }

    private var connected = false

    private fun result(code: Int, message: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        connected = false
    }

    override fun isReady() = connected

    override fun getConnectionState() = if (connected) ConnectionState.CONNECTED else ConnectionState.CLOSED

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Play's ProductDetails are made only from the store's JSON, through a constructor it keeps to its package.
        val make = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
        val details = synchronized(products) { products.values.toList() }.map { make.newInstance(it) }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), details)
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val unpaid = result(BillingResponseCode.BILLING_UNAVAILABLE, "The store stand-in takes no payment")
        purchasesListener.onPurchasesUpdated(unpaid, null)
        return unpaid
    }

    override fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK),
            if (productType != ProductType.SUBS) mutableListOf()
            else synchronized(purchases) { purchases.values.map { Purchase(it, "") }.toMutableList() })

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), mutableListOf())

    private fun unsupported(): Nothing = throw UnsupportedOperationException("Not held by the store stand-in")

    override fun isFeatureSupported(feature: String) = unsupported()
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = unsupported()
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = unsupported()
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = unsupported()
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) = unsupported()
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = unsupported()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = unsupported()
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = unsupported()
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = unsupported()
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = unsupported()
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = unsupported()
    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = unsupported()
    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) = unsupported()
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = unsupported()
}
