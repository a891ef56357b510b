package com.evdanor.itb.business.repository

import android.content.Context
import api2.ApiClient
import com.evdanor.itb.common.utils.AppPreferences
import contracts.PromoCodeRepository

class RequestManagerRepository(
    val requestManager: ApiClient,
    @JvmField val preferenceUtil: AppPreferences,
    @JvmField val context: Context
) : com.bugsnag.android.internal.dag.d(5), PromoCodeRepository {
    fun createRequest(populateReferral: Boolean): io.reactivex.Completable {
        // The same removal action goes into both mapping steps below.
        val emitter = PromoCodeRemovalAction(this)
        val source = io.reactivex.Single.defer(UserOrPromoCallable(this, 2) as java.util.concurrent.Callable<io.reactivex.SingleSource<Any>>)
        // populateReferral is passed only to this first mapping step, together with the removal
        // action.
        val mapped = source.doOnError { if (populateReferral) emitter.invoke() }
        val chained = mapped.doOnSuccess { RepositoryCallback(emitter, 5).invoke(it) }
        // Completes when the chain succeeds, dropping its value
        return chained.ignoreElement()
    }

    /** Applies [code] on the server; an applied code is stored and logged by RepositoryCallback kind 6. */
    fun redeemPromoCode(code: String): io.reactivex.Observable<com.evdanor.itb.common.entities.PromoCode> =
        requestManager.api.applyPromo(code).doOnNext { RepositoryCallback(this, 6).invoke(it) }
}
