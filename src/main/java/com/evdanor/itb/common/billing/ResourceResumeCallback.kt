package com.evdanor.itb.common.billing

import com.evdanor.itb.common.entities.Resource
import kotlin.coroutines.Continuation

class ResourceResumeCallback(@JvmField val continuation: Continuation<List<Any?>>) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        // a successful resource resumes with its list, a failed one with the status code
        when (resource.status.ordinal) {
            // Any other status ordinal leaves the continuation suspended. Null data resumes with
            // an empty list.
            2 -> {
                val data = resource.data as List<Any?>?
                continuation.resumeWith(Result.success(data ?: emptyList()))
            }
            3 -> continuation.resumeWith(Result.failure(BillingException.QueryFailed(resource.status.code)))
        }
    }
}
