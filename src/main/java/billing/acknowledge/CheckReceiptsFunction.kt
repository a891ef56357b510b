/*
 * Decides whether the receipts still need acknowledging. It keeps the receipts that are purchased
 * but not yet acknowledged, logs an Acknowledge Start event with AlreadyAcknowledged set to match,
 * and returns LiveData carrying the outcome. If nothing is pending, it returns an immediate
 * success holding an empty list. Otherwise it verifies the receipts and returns the billing
 * manager's purchaseResult stream.
 */
package billing.acknowledge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.AnalyticsTracker2
import com.evdanor.itb.common.billing.BillingManager
import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.job.PurchaseAcknowledgeWorker
import org.json.JSONException
import org.json.JSONObject

class CheckReceiptsFunction(
    private val receiver: PurchaseAcknowledgeWorker
) : (List<ReceiptPayload.Receipt>) -> LiveData<Resource<List<ReceiptPayload.Receipt>>> {
    override fun invoke(p1: List<ReceiptPayload.Receipt>): LiveData<Resource<List<ReceiptPayload.Receipt>>> {
        return p1.filter { it.isPurchased && !it.acknowledged }
            .let { unAckReceipts ->
                if (unAckReceipts.isEmpty()) {
                    // already acknowledged
                    val properties = JSONObject()
                    try {
                        properties.put("AlreadyAcknowledged", true)
                    } catch (e: JSONException) {
                    }
                    AnalyticsTracker2.trackEventWithProps("Acknowledge Start", properties)
                    MutableLiveData<Resource<List<ReceiptPayload.Receipt>>>(Resource.success(emptyList()))
                } else {
                    // not acknowledged
                    val properties = JSONObject()
                    try {
                        properties.put("AlreadyAcknowledged", false)
                    } catch (e: JSONException) {
                    }
                    AnalyticsTracker2.trackEventWithProps("Acknowledge Start", properties)
                    val billing: BillingManager by receiver.billing
                    // The full list is verified, not only the pending receipts; the filtered list
                    // only decides which branch runs.
                    billing.verifyReceipts(p1)
                    billing.purchaseResult() as LiveData<Resource<List<ReceiptPayload.Receipt>>>
                }
            }
    }
}
