/*
 * Runs the purchase acknowledgement steps as one function object whose taskIdentifier selects the
 * step, so that each step can build a new instance for the next one. Step 0 folds a Resource into
 * step 3, which queries subscription purchases as receipts. Step 1 checks the receipts through
 * CheckReceiptsFunction. Step 2 sends the receipts on to step 4, or to a WORK_FAILED handler. The
 * last step reports success or failure to the worker's resultSubject.
 */
package billing.acknowledge

import androidx.work.ListenableWorker
import app.analytics2.AnalyticsTracker2
import androidx.lifecycle.map
import app.shared.dispatchResource
import app.shared.foldResource
import com.evdanor.itb.business.ui.community.CommunityActionHandler
import com.evdanor.itb.business.ui.community.CommunityActionHandler.HandlerType
import com.evdanor.itb.common.billing.BillingManager
import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.job.PurchaseAcknowledgeWorker
import kotlinx.coroutines.e1_2
import org.json.JSONException
import org.json.JSONObject

/**
 * Steps of the purchase acknowledgement flow of [PurchaseAcknowledgeWorker],
 * selected by [taskIdentifier].
 */
class AcknowledgeCallback(
    private val worker: PurchaseAcknowledgeWorker,
    private val taskIdentifier: Int
) : (Any?) -> Any? {

    /**
     * The type of p1 depends on the step, and each branch casts it to what that step expects.
     */
    override fun invoke(p1: Any?): Any? {
        val receiver = worker
        return when (taskIdentifier) {
            0 -> {
                p1 as Resource<*>
                p1.foldResource(
                    AcknowledgeCallback(receiver, 3),
                    e1_2(3),
                )
            }

            1 -> {
                p1 as Resource<List<ReceiptPayload.Receipt>>
                p1.foldResource(
                    CheckReceiptsFunction(receiver),
                    e1_2(4),
                )
            }

            2 -> {
                p1 as Resource<List<ReceiptPayload.Receipt>>
                p1.dispatchResource(
                    null,
                    null,
                    AcknowledgeCallback(receiver, 4) as (List<ReceiptPayload.Receipt>) -> Unit,
                    CommunityActionHandler(receiver, HandlerType.WORK_FAILED) as (Int, String?, List<ReceiptPayload.Receipt>?) -> Unit,
                )
                Unit
            }

            3 -> {
                p1 as Unit
                val billing: BillingManager by receiver.billing
                // Purchases are mapped into receipts while each Resource keeps its status and
                // message, so a failed query comes out as a failed Resource with null data.
                billing.queryPurchases("subs").map { Resource(it.status, it.data?.map { purchase -> ReceiptPayload.Receipt(purchase) }, it.message) }
            }

            else -> {
                val list = p1 as List<ReceiptPayload.Receipt>
                // An empty list counts as success, and failure needs at least one unacknowledged
                // receipt. For example, with two receipts of which one is unacknowledged, a retry
                // is scheduled and the work fails; with both acknowledged, the success event is
                // tracked.
                if (list.isNotEmpty() && list.any { !it.acknowledged }) {
                    // still needs acknowledging, schedule another attempt
                    PurchaseAcknowledgeScheduler.enqueueAcknowledge()
                    // acknowledge failure
                    receiver.resultSubject.onNext(ListenableWorker.Result.failure())
                } else {
                    // acknowledge success
                    val properties = JSONObject().apply {
                        try {
                            put("Success", true)
                        } catch (e: JSONException) {
                        }
                    }
                    AnalyticsTracker2.trackEventWithProps("Acknowledge Complete", properties)
                    receiver.resultSubject.onNext(ListenableWorker.Result.success())
                }
                Unit
            }
        }
    }
}
