/*
 * Queues one PurchaseAcknowledgeWorker run, tagged Purchase Acknowledge, which WorkManager starts
 * no sooner than five minutes later and only while a network connection is available.
 */
package billing.acknowledge

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.evdanor.itb.common.job.PurchaseAcknowledgeWorker
import notification.ApplicationHolder
import java.util.concurrent.TimeUnit

object PurchaseAcknowledgeScheduler {
    fun enqueueAcknowledge() {
        val acknowledge = OneTimeWorkRequest.Builder(PurchaseAcknowledgeWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag("Purchase Acknowledge")
            .setInitialDelay(5L, TimeUnit.MINUTES)
            .build()

        val workManager = WorkManager.getInstance(ApplicationHolder.application)
        // A plain enqueue adds a separate request on every call and does not replace one already
        // queued under the same tag.
        workManager.enqueue(acknowledge)
    }
}
