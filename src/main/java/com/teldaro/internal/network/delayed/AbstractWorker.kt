/*
 * Base for background workers that replay queued network requests. Subclasses decode their payload
 * from the input data under inputDataKey and give up on requests that BackoffPolicy reports as
 * past the backoff window since createdAt. They then map the sender's ApiResponse to a WorkManager
 * Result.
 */
package com.teldaro.internal.network.delayed

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.teldaro.core.util.BackoffPolicy
import com.teldaro.internal.network.ApiResponse

abstract class AbstractWorker(
        appContext: Context,
        protected val workerParams: WorkerParameters,
        protected val inputDataKey: String
) : CoroutineWorker(appContext, workerParams) {
  private var backoff = BackoffPolicy.delayFor(1)

  protected fun shouldCancelOldRequest(metadata: RequestMetadata): Boolean {
    return BackoffPolicy.hasElapsed(metadata.createdAt, backoff)
  }

  /**
   * Success and Done both finish the work, and only Retry asks WorkManager to reschedule it.
   */
  protected fun <A> toWorkerResult(response: ApiResponse<A>): Result = when (response) {
    is ApiResponse.Success -> Result.success()
    is ApiResponse.Failure -> Result.failure()
    is ApiResponse.Retry -> Result.retry()
    is ApiResponse.Done -> Result.success()
  }
}
