/*
 * Implements BillingDataSource on a billing repository that each method casts to
 * SubscriptionRepository, and turns its Rx Singles into LiveData<Resource<Unit>>. Restore and
 * receipt verification send purchases to the repository and pass the returned Subscription to
 * SubscriptionHandler, which stores it through userRepo. The purchase flows instead fetch an
 * exchange rate for the product's currency. They hand that rate to a callback object, which posts
 * the final result to a MutableLiveData created for each call. PurchaseCallback reads
 * analyticsManager from this object.
 */
package billing

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsDispatcher
import app.analytics2.AnalyticsTracker2
import app.analytics2.AttributionUtils
import app.extensions.singleToLiveData
import com.android.billingclient.api.Purchase
import com.evdanor.itb.common.billing.BillingDataSource
import com.evdanor.itb.common.billing.BillingMarker
import com.evdanor.itb.common.billing.PurchaseProduct
import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.billing.SubscriptionRepository
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.business.repository.UserRepository
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.rx2.ApiSingleObserver
import org.json.JSONException
import org.json.JSONObject

class PurchaseManager(
    val billingRepository: BillingMarker,
    val userRepo: UserRepository,
    val analyticsManager: AnalyticsDispatcher
) : BillingDataSource {

    /**
     * Handed to every singleToLiveData call, so all repository subscriptions made here share this
     * container.
     */
    val disposables = CompositeDisposable()

    override fun restoreMerged(
        resultInApp: List<Purchase>,
        resultSubs: List<Purchase>
    ): LiveData<Resource<Unit>> {
        // In-app purchases come first, then subscriptions; list plus keeps duplicates.
        val mergedPurchases = resultInApp + resultSubs
        // A successful restore is reported with code 0 and a fixed success message along with the
        // merged list.
        return (billingRepository as SubscriptionRepository)
                .restorePurchases(0, "Restore Success", mergedPurchases)
                .flatMap(SubscriptionHandler(this))
                .singleToLiveData(disposables)
    }

    override fun purchaseWithCode(
        context: Context,
        purchaseProduct: PurchaseProduct,
        appliedCode: String,
        receipt: ReceiptPayload.Receipt?,
        source: String?
    ): LiveData<Resource<Unit>> {
        // Starts in the start state so observers see progress before the rate arrives; the
        // callback posts to this same instance.
        val purchases = MutableLiveData(Resource.start<Unit>())
        (billingRepository as SubscriptionRepository)
            .getExchangeRate(purchaseProduct.priceCurrencyCode)
            .subscribe(ApiSingleObserver(PurchaseCallback(purchaseProduct, context, source, appliedCode, receipt, this, purchases)))
        return purchases
    }

    override fun reportRestoreFailure(responseCode: Int, type: String): LiveData<Resource<Unit>> {
        // For example, type "subs" with a code missing from responseMessages gives "subs Unknown
        // error".
        val updatedError = "$type ${AttributionUtils.responseMessages[responseCode] ?: "Unknown error"}"
        AnalyticsTracker2.trackEventWithProps("Restore Failure", JSONObject().apply {
            // A JSONException is swallowed, so the event is still tracked, possibly with no Reason
            // property.
            try {
                put("Reason", updatedError)
            } catch (ignore: JSONException) {
            }
        })
        // The failure is also sent to the repository with an empty purchase list, and map {}
        // reduces its result to Unit.
        return (billingRepository as SubscriptionRepository)
                .restorePurchases(responseCode, updatedError, listOf())
                .map { }
                .singleToLiveData(disposables)
    }

    override fun purchase(
        context: Context,
        purchaseProduct: PurchaseProduct,
        source: String?
    ): LiveData<Resource<Unit>> {
        // This path uses UpgradeCallback, which gets no reference to this manager, so
        // analyticsManager is not used here.
        val purchases = MutableLiveData(Resource.start<Unit>())
        (billingRepository as SubscriptionRepository)
            .getExchangeRate(purchaseProduct.priceCurrencyCode)
            .subscribe(ApiSingleObserver(UpgradeCallback(purchaseProduct, source, context, purchases)))
        return purchases
    }

    override fun verifyReceipt(receipt: ReceiptPayload.Receipt): LiveData<Resource<Unit>> {
        // verifyReceipts takes a list, so the single receipt is wrapped.
        val transactions = listOf(receipt)
        return (billingRepository as SubscriptionRepository)
                .verifyReceipts(transactions)
                .flatMap(SubscriptionHandler(this))
                .singleToLiveData(disposables)
    }
}
