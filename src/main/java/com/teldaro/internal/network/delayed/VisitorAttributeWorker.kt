/*
 * Background worker that sends one queued visitor attribute. It decodes the JSON input as a
 * QueueableVisitorAttribute and returns failure if decoding gives null or if
 * shouldCancelOldRequest rejects the metadata. Otherwise it passes the key and value to
 * RequestSender and maps the outcome through toWorkerResult.
 */
package com.teldaro.internal.network.delayed

import android.content.Context
import androidx.work.WorkerParameters
import com.squareup.moshi.Moshi
import com.teldaro.internal.network.RequestSender

internal class VisitorAttributeWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : AbstractWorker(
    appContext,
    workerParams,
    "visitorAttributeWorkData"
) {
    override suspend fun doWork(): Result {
        val workerData =
            workerParams.inputData.getString(inputDataKey) ?: ""

        val adapter =
            Moshi.Builder().build().adapter(QueueableVisitorAttribute::class.java)

        val workerInputData = adapter.fromJson(workerData)
            ?: return Result.failure()

        return if (shouldCancelOldRequest(workerInputData.requestMetadata)) {
            Result.failure()
        } else {
            // The queued key is passed as visitorId and the queued value becomes the request body.
            val visitorId = workerInputData.key
            val body = workerInputData.value

            val requestMetadata = workerInputData.requestMetadata

            val result = RequestSender().sendVisitorAttribute(
                visitorId = visitorId,
                body = body,
                requestMetadata = requestMetadata
            )
            toWorkerResult(result)
        }
    }
}
