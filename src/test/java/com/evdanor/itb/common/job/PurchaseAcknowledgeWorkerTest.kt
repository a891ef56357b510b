package com.evdanor.itb.common.job

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.evdanor.itb.common.billing.BillingManager
import com.evdanor.itb.common.billing.GooglePlayBilling
import com.evdanor.itb.common.billing.ReceiptPayload
import com.evdanor.itb.common.billing.isOk
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.resetWorkManager

/** Purchases are acknowledged with Play; no Play Store answers here, so no purchase counts as paid. */
@RunWith(RobolectricTestRunner::class)
class PurchaseAcknowledgeWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The billing client that the program's start registers.
    private val billing get() = GlobalContext.get().get<BillingManager>()

    private fun purchase(acknowledged: Boolean) = Purchase(
        """{"orderId":"GPA.1","packageName":"com.evdanor.itrackbitesplus","productId":"pro.yearly",""" +
            """"purchaseToken":"token-1","purchaseState":0,"acknowledged":$acknowledged}""",
        "c2lnbmF0dXJl"
    )

    private fun <T> awaitValue(read: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no value")
    }

    @Test
    fun anUnacknowledgedPurchaseIsSentToPlayAndStaysUnacknowledgedWhilePlayCannotBeReached() {
        val billing = billing
        assertTrue(billing is GooglePlayBilling)
        // Nothing left to acknowledge: the worker's check passes without asking Play.
        val none = billing.acknowledge(Resource.success(listOf(purchase(acknowledged = true))))
        assertTrue(billing.acknowledgeResult(none.value!!).value!!.getOrThrow().isOk)

        // The unacknowledged purchase goes to the client, which is not connected.
        val sent = billing.acknowledge(Resource.success(listOf(purchase(acknowledged = false))))
        val answer = awaitValue { sent.value }
        val receipts = answer.data as List<ReceiptPayload.Receipt>
        assertEquals(listOf("token-1"), receipts.map { it.purchaseToken })
        assertFalse(receipts.single().acknowledged)
        assertFalse(billing.acknowledgeResult(answer).value!!.getOrThrow().isOk)
    }

    @Test
    fun aPurchaseWithoutPlaysSignatureIsRefusedAndTheAcknowledgeWorkerFails() {
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().build())
        val billing = billing as GooglePlayBilling
        billing.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            mutableListOf(purchase(acknowledged = false))
        )
        val refused = awaitValue { billing.purchaseResult().value }
        assertEquals(Status.ERROR to 100, refused.status to refused.status.code)
        // The update scheduled an acknowledge run.
        val workManager = WorkManager.getInstance(app)
        assertEquals(1, workManager.getWorkInfosByTag("Purchase Acknowledge").get().size)

        // Run now and online, the worker cannot read the purchases from Play and fails.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val request = OneTimeWorkRequest.Builder(PurchaseAcknowledgeWorker::class.java).build()
        workManager.enqueue(request)
        val state = awaitValue { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
        assertEquals(WorkInfo.State.FAILED, state)
    }
}
