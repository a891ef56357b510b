/*
 * One callback class whose kind decides what to do with the received value. Kind 0 stores a
 * purchase product on the fragment, and kind 1 plays drag-start haptic feedback on a view. For a
 * throwable, the remaining kinds resume a continuation, dispose an Rx disposable or cancel a
 * ListenableFuture. Each branch casts both the argument and the target, so pairing a kind with the
 * wrong types throws ClassCastException.
 */
package com.evdanor.itb.business.ui.onboarding

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.ui.geometry.Offset
import com.evdanor.itb.common.billing.PurchaseProduct
import kotlin.coroutines.Continuation

class ObserverWrapper(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                p0 as PurchaseProduct
                (target as OnboardUpgradeFragment).billingManager = p0
            }

            1 -> {
                p0 as Offset
                (target as View).performHapticFeedback(HapticFeedbackConstants.DRAG_START)
            }

            2 -> {
                // The throwable is not passed on; the continuation resumes normally with Unit.
                p0 as Throwable
                (target as Continuation<Unit>)
                    .resumeWith(Result.success(Unit))
            }

            3 -> {
                p0 as Throwable
                (target as io.reactivex.disposables.Disposable).dispose()
            }

            else -> {
                // Passing false to cancel leaves an already running task uninterrupted.
                p0 as Throwable
                (target as com.google.common.util.concurrent.ListenableFuture<*>).cancel(false)
            }
        }
    }
}
