/*
 * Handles the exchange-rate result for PurchaseManager.purchase. On success it builds one property
 * set and logs it as the same custom event to Braze and AnalyticsTracker2, then posts success. On
 * failure it runs the base class handling and posts an error.
 */
package billing

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsTracker2
import app.profile.ApiCallback2
import app.util6.AppUtils
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.evdanor.itb.common.billing.PurchaseProduct
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.AppDefaults
import org.json.JSONException
import org.json.JSONObject

class UpgradeCallback(
    val product: PurchaseProduct,
    val source: String?,
    val context: Context,
    val resultLiveData: MutableLiveData<Resource<Unit>>
) : ApiCallback2<Double>() {

    override fun onSuccess(message: String, data: Double) {
        // With rate 2.0 and 4990000 micros, exchanged is 2.0 × 4.99 = 9.98.
        val exchanged = data * (product.priceAmountMicros / 1E06)
        // Report event to Braze
        val json = JSONObject().apply {
            // A JSONException stops the remaining puts, but both events are still logged with
            // whatever properties were added.
            try {
                put("Product ID", product.productId)
                put("Source", source)
                put("Price", exchanged)
                put("Duration", AppUtils.periodLabel(product.subscriptionPeriod))
                val appName = AppDefaults.appPackage
                put("Variant", "")
            } catch (ignore: JSONException) {
            }
        }
        Braze.getInstance(context).logCustomEvent("Upgrade: Button Clicked", BrazeProperties(json))
        AnalyticsTracker2.trackEventWithProps("Upgrade: Button Clicked", json)
        resultLiveData.postValue(Resource.success(Unit))
    }

    override fun onFailure(e: ApiException) {
        // Base class failure handling runs before the error is posted to observers.
        super.onFailure(e)
        resultLiveData.postValue(Resource.error(e.errorCode, e.localizedMessage, null))
    }
}
