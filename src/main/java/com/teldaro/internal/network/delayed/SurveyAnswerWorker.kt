/*
 * Background worker that sends one queued survey answer. It reads the JSON from its input data,
 * decodes it as a QueueableSurveyAnswer and ends as failure if decoding gives null or if
 * shouldCancelOldRequest rejects the request metadata. Otherwise it sends the answer through
 * RequestSender and maps the outcome with toWorkerResult.
 */
package com.teldaro.internal.network.delayed

import android.content.Context
import androidx.work.WorkerParameters
import com.squareup.moshi.Moshi
import com.teldaro.internal.network.RequestSender

internal class SurveyAnswerWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : AbstractWorker(
    appContext,
    workerParams,
    "surveyAnswerWorkData"
) {
    override suspend fun doWork(): Result {
        val workerData =
            workerParams.inputData.getString(inputDataKey) ?: ""

        val adapter =
            Moshi.Builder().build().adapter(QueueableSurveyAnswer::class.java)

        val workerInputData = adapter.fromJson(workerData)
            ?: return Result.failure()

        // A rejected request ends as failure without a network call.
        return if (shouldCancelOldRequest(workerInputData.requestMetadata)) {
            Result.failure()
        } else {

            val requestMetadata = workerInputData.requestMetadata

            val result = RequestSender().sendSurveyAnswer(
                surveyAnswer = workerInputData.surveyAnswer,
                requestMetadata = requestMetadata
            )
            toWorkerResult(result)
        }
    }
}
