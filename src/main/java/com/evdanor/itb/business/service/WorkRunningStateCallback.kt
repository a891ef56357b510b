/*
 * Blocks on the future, then resumes the continuation with true if any WorkInfo in the list is
 * RUNNING, and false otherwise, including for an empty list.
 */
package com.evdanor.itb.business.service

import androidx.work.WorkInfo
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.Continuation

class WorkRunningStateCallback(private val future: ListenableFuture<List<WorkInfo>>,
                               private val continuation: Continuation<Boolean>): Runnable {
    override fun run() {
        val result = future.get()
        continuation.resumeWith(Result.success(result.any { it.state == WorkInfo.State.RUNNING }))
    }
}
