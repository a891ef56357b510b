/*
 * Adapts a one-argument callback to the onboarding listener. Kind 0 treats the argument as a User
 * and reports success with whether its track-first-food task is complete. Any other kind treats it
 * as a Throwable, maps it through ErrorHandler and reports failure.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.ui.onboarding.TrackFirstFoodServingCallback
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.exception.ErrorHandler

// Descriptor:
// (Ljava/lang/Object;)V => invoke(Object)
class OnboardingUserCallback(private val listener: TrackFirstFoodServingCallback, private val kind: Int) : Function1<Any?, Unit> {
    private fun onError(error: Throwable) {
        val exception = ErrorHandler.handleException(error)
        listener.onFailure(exception)
    }

    private fun onSuccess(user: User) {
        listener.onSuccess("", user.hasCompleteTask(OnboardingTask.TRACK_FIRST_FOOD))
    }

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> onSuccess(param as User)
            else -> onError(param as Throwable)
        }
    }
}
