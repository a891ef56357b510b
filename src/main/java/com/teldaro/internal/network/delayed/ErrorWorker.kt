/*
 * Replays a queued error report in the background. It decodes the QueueableError JSON stored under
 * "errorWorkData", fails entries that are undecodable or too old, and otherwise sends the record
 * error with its metadata through RequestSender.
 */
package com.teldaro.internal.network.delayed

import android.content.Context
import androidx.work.WorkerParameters
import com.squareup.moshi.Moshi
import com.teldaro.internal.network.RequestSender

internal class ErrorWorker(
        appContext: Context,
        workerParams: WorkerParameters
) : AbstractWorker(appContext, workerParams, "errorWorkData") {

  override suspend fun doWork(): Result {
    val errorJson = workerParams.inputData.getString(inputDataKey) ?: ""
    val errorMoshi = Moshi.Builder().build().adapter<QueueableError>(QueueableError::class.java)
    val error = errorMoshi.fromJson(errorJson) ?: return Result.failure()

    // Failure rather than retry, so WorkManager does not reschedule a stale request.
    if (shouldCancelOldRequest(error.requestMetadata)) {
      return Result.failure()
    }

    val requestSender = RequestSender()
    return toWorkerResult(requestSender.sendRecordError(error.recordError, error.requestMetadata))
  }
}
