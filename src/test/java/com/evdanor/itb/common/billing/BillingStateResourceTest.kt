package com.evdanor.itb.common.billing

import com.android.billingclient.api.BillingClient
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Billing connection states reach the upgrade screen as resources; a failed query fails with its code. */
class BillingStateResourceTest {

    @Test
    fun connectionStatesBecomeResourcesAndAFailedSetupKeepsItsCode() = runBlocking {
        val seen = mutableListOf<Pair<Status, Int>>()
        val downstream = FlowCollector<Resource<Unit>> { seen += it.status to it.status.code }
        flowOf(BillingIdleState.second, BillingIdleState.first, BillingError(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE))
            .collect(ResourceEmitter(downstream))
        assertEquals(listOf(Status.START, Status.SUCCESS), seen.take(2).map { it.first })
        assertEquals(Status.ERROR to BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, seen[2])
    }

    @Test
    fun productQueryResumesWithItsListOrFailsWithTheResponseCode() {
        val results = mutableListOf<Result<List<Any?>>>()
        val continuation = Continuation<List<Any?>>(EmptyCoroutineContext) { results += it }
        ResourceResumeCallback(continuation).invoke(Resource.success<List<Any?>>(null))
        ResourceResumeCallback(continuation).invoke(Resource.error<Any>(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, "", null))
        assertEquals(emptyList<Any?>(), results[0].getOrThrow())
        assertEquals(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, (results[1].exceptionOrNull() as BillingException).code)
    }
}
