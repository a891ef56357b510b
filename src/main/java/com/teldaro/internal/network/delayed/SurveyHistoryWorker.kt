/*
 * Background worker that sends one queued survey history. It decodes the JSON input as a
 * QueueableSurveyHistory and stops as failure when decoding gives null or shouldCancelOldRequest
 * rejects the metadata. Otherwise it converts the history, sends it with the metadata through
 * RequestSender and turns the outcome into a worker result.
 */
package com.teldaro.internal.network.delayed

import android.content.Context
import androidx.work.WorkerParameters
import com.squareup.moshi.Moshi
import com.teldaro.internal.network.RequestSender
import com.teldaro.internal.network.requests.toDelayedSurveyHistory

internal class SurveyHistoryWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : AbstractWorker(
    appContext,
    workerParams,
    "surveyHistoryWorkData"
) {
    override suspend fun doWork(): Result {
        val workerData =
            workerParams.inputData.getString(inputDataKey) ?: ""

        val adapter =
            Moshi.Builder().build().adapter(QueueableSurveyHistory::class.java)

        // A decode result of null ends the work as failure, with no retry requested here.
        val workerInputData = adapter.fromJson(workerData)
            ?: return Result.failure()

        return if (shouldCancelOldRequest(workerInputData.requestMetadata)) {
            Result.failure()
        } else {
            // The queued history is converted by toDelayedSurveyHistory before sending, because
            // sendSurveyHistory receives the converted value and not the queued one.
            val surveyHistory = workerInputData.surveyHistory.toDelayedSurveyHistory()

            val requestMetadata = workerInputData.requestMetadata

            val result = RequestSender().sendSurveyHistory(
                surveyHistory = surveyHistory,
                requestMetadata = requestMetadata
            )
            toWorkerResult(result)
        }
    }
}
