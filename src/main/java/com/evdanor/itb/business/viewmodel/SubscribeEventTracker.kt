/*
 * On a successful callback, builds one JSON object that describes the purchased product and sends
 * it both as a Braze custom event and through AnalyticsTracker2. The base fields come from the
 * product, source and promo code. For layouts other than SINGLE, the first default product adds
 * either a second or a third price and ID pair.
 */
package com.evdanor.itb.business.viewmodel

import app.analytics2.AnalyticsTracker2
import app.profile.ApiCallback2
import app.util6.AppUtils
import billing.acknowledge.SubscriptionVariant
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.evdanor.itb.common.billing.PurchaseProduct
import com.evdanor.itb.common.entities.PriceVariant
import com.evdanor.itb.common.utils.AppDefaults
import notification.ApplicationHolder
import org.json.JSONException
import org.json.JSONObject

class SubscribeEventTracker(
    val product: PurchaseProduct,
    val source: String,
    val promoCode: String
) : ApiCallback2<Double>() {
    override fun onSuccess(message: String, item: Double) {
        // Micros become currency units, and the callback's item scales them. For example,
        // 9,990,000 micros gives 9.99, and an item of 2.0 gives a Price of 19.98.
        val price = product.priceAmountMicros / 1E6
        val total = item * price
        val jsonObject = JSONObject()
        try {
            jsonObject.run {
                put(
                    "Product ID",
                    product.sku,
                )
                put("Source", source)
                put("Price", total)
                put("Promo Code", promoCode)
            }
            // Lowercase "price" carries the product's own price field next to the computed
            // "Price", along with a readable subscription period.
            jsonObject.run {
                put("price", product.price)
                put("duration", AppUtils.periodLabel(product.subscriptionPeriod))
            }
            // This path requires defaultProducts to be non-null, and its first entry must be a
            // PriceVariant.Product or null. An empty list yields empty strings for both fields.
            if (AppDefaults.defaultLayout != SubscriptionVariant.SINGLE) {
                val default = AppDefaults.defaultProducts!!.firstOrNull() as PriceVariant.Product?
                if (AppDefaults.defaultLayout == SubscriptionVariant.SIDE_BY_SIDE) {
                    jsonObject.put(
                        "Price 2",
                        default?.let { it.price.toString() } ?: "",
                    )
                    jsonObject.put(
                        "Product ID 2",
                        default?.productId ?: "",
                    )
                } else if (AppDefaults.defaultLayout == SubscriptionVariant.SIDE_BY_SIDE_SAVE) {
                    jsonObject.put(
                        "Price 3",
                        default?.let { it.price.toString() } ?: "",
                    )
                    jsonObject.put(
                        "Product ID 3",
                        default?.productId ?: "",
                    )
                }
            }
        } catch (ignored: JSONException) {
        }
        // A JSONException only stops the filling, so both events still go out with whatever fields
        // were already put. The literal never contains "Subscribe", so Braze always receives
        // "Upgrade: Button Clicked", the same name that is sent to AnalyticsTracker2.
        Braze.getInstance(ApplicationHolder.getInstance()).logCustomEvent(
            if ("Upgrade: Button Clicked".contains("Subscribe")) "Page View: Subscribe" else "Upgrade: Button Clicked",
            BrazeProperties(jsonObject),
        )
        AnalyticsTracker2.trackEventWithProps(
            "Upgrade: Button Clicked",
            jsonObject,
        )
    }
}
