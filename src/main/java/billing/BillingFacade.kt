/*
 * Puts the billing client and the purchase data source behind one object: Kotlin interface
 * delegation forwards every BillingManager and BillingDataSource member to the two constructor
 * arguments. The explicit overrides cover only a few calls. Purchase-with-code and restore-failure
 * calls go straight to the data source, and their results are cast to LiveData<Resource<Unit>>.
 * syncPurchases and restore both start fresh in-app and subscription queries and zip the two
 * streams. They then switchMap the zipped value into a follow-up LiveData and drop repeated equal
 * values.
 */
package billing

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import app.lambdas.DefinitionDispatcher
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.evdanor.itb.common.billing.BillingDataSource
import com.evdanor.itb.common.billing.BillingManager
import com.evdanor.itb.common.billing.BillingService
import com.evdanor.itb.common.billing.PurchaseProduct
import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.utils.livedata.ZipLiveData

/*
 * BillingFacade:
 *
 * 管理所有计费功能的入口。目前拥有 [BillingManager] 和 [BillingDataSource]
 *
 * 功能：统一由该类负责购买、恢复相关的请求。
 *
 * */
class BillingFacade(purchasesClient: BillingManager, purchasesNotifier: BillingDataSource) :
    BillingManager by purchasesClient,
    BillingDataSource by purchasesNotifier,
    BillingService, PurchaseRestoreHelper {

    /**
     * A `by` delegate cannot be reached by name, so this field keeps the data source for the
     * explicit overrides below.
     */
    private val notifier = purchasesNotifier
    override fun purchaseWithCode(
        context: Context,
        purchaseProduct: PurchaseProduct,
        appliedCode: String,
        receipt: ReceiptPayload.Receipt?,
        source: String?
    ): LiveData<Resource<Unit>> {
        return notifier.purchaseWithCode(context, purchaseProduct, appliedCode, receipt, source) as LiveData<Resource<Unit>>
    }
    override fun reportRestoreFailure(responseCode: Int, type: String): LiveData<Resource<Unit>> {
        return notifier.reportRestoreFailure(responseCode, type) as LiveData<Resource<Unit>>
    }

    /**
     * restoreMerged resolves through BillingDataSource delegation to purchasesNotifier, which does
     * the list merging.
     */
    override fun restoreAll(resultInApp: List<Purchase>, resultSubs: List<Purchase>) =
        restoreMerged(resultInApp, resultSubs) as LiveData<Resource<Unit>>
    override fun syncPurchases(): LiveData<Resource<Unit>> {
        val liveDataInAppPurchases = queryPurchases(BillingClient.ProductType.INAPP)
        val liveDataSubsPurchases = queryPurchases(BillingClient.ProductType.SUBS)
        // Each call issues new queries, so the zipped stream reflects purchases at the time of
        // this call.
        val zippedLiveData = ZipLiveData(liveDataInAppPurchases, liveDataSubsPurchases, DefinitionDispatcher(25))
        // switchMap drops the previous inner LiveData whenever the zipped pair emits again, so
        // observers see only the newest follow-up result; distinctUntilChanged suppresses repeats
        // of an equal Resource.
        return zippedLiveData.switchMap(DispatchLambda(1, this, liveDataSubsPurchases) as (Any?) -> LiveData<Resource<Unit>>).distinctUntilChanged()
    }
    /**
     * Same query, zip and switchMap pipeline as syncPurchases; only the dispatcher and the mapping
     * object passed to switchMap differ.
     */
    override fun restore(): LiveData<Resource<Unit>> {
        val liveDataInAppPurchases = queryPurchases(BillingClient.ProductType.INAPP)
        val liveDataSubsPurchases = queryPurchases(BillingClient.ProductType.SUBS)
        val zippedLiveData = ZipLiveData(liveDataInAppPurchases, liveDataSubsPurchases, DefinitionDispatcher(24))
        return zippedLiveData.switchMap(BusinessViewModelAction(this, 15) as (Any?) -> LiveData<Resource<Unit>>).distinctUntilChanged()
    }
}
