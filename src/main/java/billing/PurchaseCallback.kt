/*
 * Takes the exchange-rate result requested by PurchaseManager.purchaseWithCode, reports the
 * purchase to several analytics sinks, and then posts the outcome to the LiveData that method
 * returned. On success the rate in data scales the product price, and that amount goes to
 * AnalyticsTracker2, MediaUtils and the owner's analyticsManager. On failure the same sinks are
 * called, with a fixed amount or the unconverted price, and an error Resource is posted. In both
 * paths Braze gets the unconverted price in the product's own currency.
 */
package billing

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsTracker2
import app.analytics2.PurchaseParams
import app.analytics2.SubscribeSuccess as SubscribeSuccessEvent
import app.media.MediaUtils
import app.profile.ApiCallback2
import app.util6.AppUtils
import com.braze.Braze
import com.evdanor.itb.common.billing.PurchaseProduct
import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.AppDefaults
import java.math.BigDecimal

class PurchaseCallback(
    val product: PurchaseProduct,
    val context: Context,
    val source: String?,
    val appliedCode: String,
    val receipt: ReceiptPayload.Receipt?,
    val owner: PurchaseManager,
    val purchases: MutableLiveData<Resource<Unit>>
) : ApiCallback2<Double>() {

    override fun onSuccess(message: String, data: Double) {
        // Micros are millionths of the currency unit, and dividing by a Double literal yields a
        // Double: 4990000 / 1E06 = 4.99.
        val price = product.priceAmountMicros / 1E06
        // Report revenue to Braze
        val braze = Braze.getInstance(context)
        // Quantity is fixed at 1; BigDecimal.valueOf(double) uses the double's decimal string, so
        // 4.99 stays 4.99 rather than its binary expansion.
        braze.logPurchase(product.productId, product.priceCurrencyCode, BigDecimal.valueOf(price), 1)
        // data is the rate from getExchangeRate: with rate 0.5 and price 4.99, exchanged is 2.495.
        val exchanged = data * price
        val periodLabel = AppUtils.periodLabel(product.subscriptionPeriod)
        // receipt is nullable, so originalJson and signature are null when no receipt was passed.
        val originalJson = receipt?.originalJson
        val signature = receipt?.signature
        val appName = AppDefaults.appPackage
        AnalyticsTracker2.trackRevenue(source, product.productId, exchanged, appliedCode, periodLabel, originalJson, signature)
        // Both amount fields of PurchaseParams carry the converted value.
        MediaUtils.logPurchaseEvent(
            context,
            PurchaseParams(
                product.productId,
                exchanged,
                product.subscriptionPeriod,
                product.priceCurrencyCode,
                exchanged
            )
        )
        owner.analyticsManager.dispatch(
            SubscribeSuccessEvent(
                source,
                product.productId,
                exchanged,
                appliedCode,
                product.subscriptionPeriod
            )
        )

        // Posted last, after every report call; postValue may be called from a background thread.
        purchases.postValue(Resource.success(Unit))
    }

    override fun onFailure(e: ApiException) {
        // Same micros-to-units conversion as onSuccess, with no rate applied.
        val price = product.priceAmountMicros / 1E06
        // Report revenue to Braze
        val braze = Braze.getInstance(context)
        braze.logPurchase(product.productId, product.priceCurrencyCode, BigDecimal.valueOf(price), 1)
        val periodLabel = AppUtils.periodLabel(product.subscriptionPeriod)
        val originalJson = receipt?.originalJson
        val signature = receipt?.signature
        val appName = AppDefaults.appPackage
        // Without an exchange rate, a fixed amount is reported
        AnalyticsTracker2.trackRevenue(source, product.productId, 35.99, appliedCode, periodLabel, originalJson, signature)
        // With no rate available, MediaUtils receives the unconverted price in both amount fields.
        MediaUtils.logPurchaseEvent(
            context,
            PurchaseParams(
                product.productId,
                price,
                product.subscriptionPeriod,
                product.priceCurrencyCode,
                price
            )
        )
        owner.analyticsManager.dispatch(
            SubscribeSuccessEvent(
                source,
                product.productId,
                35.99,
                appliedCode,
                product.subscriptionPeriod
            )
        )

        // The error carries the exception's code and localized message with null data, so
        // observers can tell it from the start state.
        purchases.postValue(Resource.error(e.errorCode, e.localizedMessage, null))
    }
}
