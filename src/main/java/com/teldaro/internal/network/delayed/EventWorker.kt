/*
 * Replays a queued event in the background. It decodes the QueueableEvent JSON under
 * "eventWorkData", drops it as failed if it is unreadable or past the backoff window, and sends it
 * through RequestSender.
 */
package com.teldaro.internal.network.delayed

import android.content.Context
import androidx.work.WorkerParameters
import com.squareup.moshi.Moshi
import com.teldaro.internal.network.RequestSender
import com.teldaro.internal.network.requests.DelayedEvents

internal class EventWorker(appContext: Context, workerParams: WorkerParameters) : AbstractWorker(appContext, workerParams, "eventWorkData") {

  override suspend fun doWork(): Result {
    val eventJson = workerParams.inputData.getString(inputDataKey) ?: ""
    val eventMoshi = Moshi.Builder().build().adapter<QueueableEvent>(QueueableEvent::class.java)
    val event = eventMoshi.fromJson(eventJson) ?: return Result.failure()

    if (shouldCancelOldRequest(event.requestMetadata)) {
      return Result.failure()
    }

    // Only the copy sent is flagged delayed; it is wrapped as a one-element DelayedEvents batch
    // because the send call takes a list.
    val delayedEvent = event.event.copy(delayed = true)
    val requestSender = RequestSender()
    return toWorkerResult(requestSender.sendDelayedEvents(DelayedEvents(listOf(delayedEvent)), event.requestMetadata))
  }
}
