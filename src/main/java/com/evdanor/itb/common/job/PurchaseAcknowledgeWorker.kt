/*
 * Runs as a background job that acknowledges subscription purchases through BillingManager.
 * createWork gives the worker its own lifecycle at RESUMED so it can observe a LiveData chain:
 * query subscriptions, acknowledge them, then read the acknowledge result. The observer pushes a
 * success or an error into resultSubject, and the first emission of that subject becomes the job's
 * result. onStopped moves the lifecycle to DESTROYED and disposes the billing manager.
 */
package com.evdanor.itb.common.job

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.switchMap
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single as d0_2
import com.evdanor.itb.business.repository.FunctionObserver
import com.android.billingclient.api.BillingClient
import com.evdanor.itb.common.billing.BillingManager
import com.evdanor.itb.common.billing.isOk
import org.koin.core.context.GlobalContext
import io.reactivex.subjects.BehaviorSubject as d
import koin.KoinHolder
import org.koin.core.Koin

class PurchaseAcknowledgeWorker(context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams),
    LifecycleOwner,
    KoinHolder {

    /**
     * Assigned only in createWork, so lifecycle and the posted step in onStopped need createWork
     * to have run first.
     */
    private lateinit var lifecycleRegistry: LifecycleRegistry

    /**
     * Resolved from the global Koin container on first use; the chain in createWork and the
     * dispose in onStopped share this one instance.
     */
    val billing = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<BillingManager>() }

    val resultSubject = d.create<ListenableWorker.Result>()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getKoin(): Koin = GlobalContext.get()

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun createWork(): d0_2<ListenableWorker.Result> {
        lifecycleRegistry = LifecycleRegistry(this)
        // observe delivers values only while the owner is at least STARTED, so RESUMED makes the
        // chain active straight away.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED

        // Each switchMap reruns the next billing call whenever the previous step emits, so a new
        // purchase list starts a fresh acknowledge and a fresh result lookup.
        val productHistoryData = billing.value.queryPurchases(BillingClient.ProductType.SUBS).switchMap { purchaseList ->
            billing.value.acknowledge(purchaseList)
        }.switchMap { acknowledged ->
            billing.value.acknowledgeResult(acknowledged)
        }

        productHistoryData.observe(this, FunctionObserver { billingResult ->
            when {
                // A null emission ends the job with an error, the same as a failed call.
                billingResult == null ->
                    resultSubject.onError(IllegalStateException("Purchase acknowledge failed."))
                billingResult.isFailure -> resultSubject.onError(billingResult.exceptionOrNull()!!)
                else -> {
                    val result = billingResult.getOrThrow()
                    val code = result.responseCode

                    // When isOk is false, the response code goes into the error message.
                    if (result.isOk) {
                        resultSubject.onNext(ListenableWorker.Result.success())
                    } else {
                        resultSubject.onError(IllegalStateException("Purchase acknowledge failed with code: $code)."))
                    }
                }
            }
        })

        // first emits the first value pushed, passes on an error, or yields Result.failure() if
        // the subject completes without a value.
        return resultSubject.first(ListenableWorker.Result.failure())
    }

    override fun onStopped() {
        // Lifecycle registries must be changed on the main thread, so the change is posted there;
        // DESTROYED removes the observer from productHistoryData.
        mainHandler.post {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        super.onStopped()
        billing.value.dispose()
    }
}
