package com.evdanor.itb.business.repository

import android.content.Context
import androidx.compose.material3.ib_2
import api2.ApiClient
import com.evdanor.itb.common.utils.AppPreferences
import contracts.PromoCodeRepository

class RequestManagerRepository(
    val requestManager: ApiClient,
    val preferenceUtil: AppPreferences,
    val context: Context
) : com.bugsnag.android.internal.dag.d(5), PromoCodeRepository {
    fun createRequest(populateReferral: Boolean): io.reactivex.internal.operators.completable.d {
        // The same removal action goes into both mapping steps below.
        val emitter = PromoCodeRemovalAction(this)
        val source = io.reactivex.internal.operators.single.b_2(UserOrPromoCallable(this, 2), 0)
        // populateReferral is passed only to this first mapping step, together with the removal
        // action.
        val mapped = io.reactivex.internal.operators.single.d(
            source,
            RxFunctionAdapter(ib_2(populateReferral, emitter, 2), 5),
            1
        )
        val chained = io.reactivex.internal.operators.single.d(
            mapped,
            RxFunctionAdapter(RepositoryCallback(emitter, 5), 6),
            3
        )
        // Completes when the chain succeeds, dropping its value
        return io.reactivex.internal.operators.completable.d(chained, 3)
    }
}
